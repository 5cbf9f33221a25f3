/*
 * Supplies the SignsViewModel key string as a Dagger Factory of String, delegating to
 * KeyModule.provide and checking the result with Preconditions.checkNotNullFromProvides.
 */
package itech.pdfreader.editor.creator.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SignsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the lone instance that create returns, and it is initialised on first access to this
   * holder.
   */
  private static final class InstanceHolder {
    private static final SignsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
