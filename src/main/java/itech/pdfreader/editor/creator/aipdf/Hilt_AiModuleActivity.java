/*
 * Makes AiModuleActivity inject itself during creation with no call in its own code. The
 * constructor registers a context listener, which fires while the activity is being created and
 * calls inject.
 */
package itech.pdfreader.editor.creator.aipdf;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import itech.pdfreader.editor.creator.ui.BaseActivity;

/**
 * Base of AiModuleActivity that injects its fields once, when the activity first has a context
 * during creation.
 */
public abstract class Hilt_AiModuleActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AiModuleActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes any repeat call, such as a second context-available event, do nothing.
    if (!injected) {
      injected = true;
      ((AiModuleActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAiModuleActivity(UnsafeCasts.<AiModuleActivity>unsafeCast(this));
    }
  }
}
