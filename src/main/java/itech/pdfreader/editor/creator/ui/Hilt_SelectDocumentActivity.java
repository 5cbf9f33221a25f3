/*
 * Fills SelectDocumentActivity's fields on the first context callback, by passing the activity to
 * its component's SelectDocumentActivity injector method.
 */
package itech.pdfreader.editor.creator.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelectDocumentActivity extends BaseActivity {
  /**
   * Instance flag, false until the first inject call; after that every call is a no-op for the
   * life of this activity object.
   */
  private boolean injected = false;

  /**
   * Runs before any subclass constructor body, so the listener exists before any context is
   * dispatched.
   */
  Hilt_SelectDocumentActivity() {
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
    if (!injected) {
      injected = true;
      ((SelectDocumentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSelectDocumentActivity(UnsafeCasts.<SelectDocumentActivity>unsafeCast(this));
    }
  }
}
