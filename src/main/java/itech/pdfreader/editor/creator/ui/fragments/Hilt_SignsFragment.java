/*
 * Replaces BaseFragment's injection step with a once-only call to SignsFragment's injector,
 * reached through the component that BaseFragment's Hilt base builds.
 */
package itech.pdfreader.editor.creator.ui.fragments;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of SignsFragment. BaseFragment's own Hilt base attaches the component and calls inject(),
 * which this override points at SignsFragment's injector, so the adapter and BaseFragment's
 * prefManager are both filled.
 */
public abstract class Hilt_SignsFragment extends BaseFragment {
  /**
   * This flag is separate from Hilt_BaseFragment's private flag, which stays false here because
   * this override never calls super.inject().
   */
  private boolean injected = false;

  Hilt_SignsFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag turns every call after the first into a no-op.
    if (!injected) {
      injected = true;
      ((SignsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSignsFragment(UnsafeCasts.<SignsFragment>unsafeCast(this));
    }
  }
}
