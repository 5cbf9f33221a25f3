/*
 * Wraps KeyModule.provide as a factory for the view model's class name string.
 */
package itech.pdfreader.editor.creator.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelPremium_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Returns the same constant string on every call.
    return provide();
  }

  public static ViewModelPremium_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance serves every create() call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() returns null, so the key set never holds a null.
    return Preconditions.checkNotNullFromProvides(ViewModelPremium_HiltModules.KeyModule.provide());
  }

  /**
   * Created on first create() call and reused for all later ones.
   */
  private static final class InstanceHolder {
    private static final ViewModelPremium_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelPremium_HiltModules_KeyModule_ProvideFactory();
  }
}
