/*
 * Exposes the CamViewModel key string as a Dagger Factory of String, delegating to
 * KeyModule.provide and rejecting a null result through Preconditions.checkNotNullFromProvides.
 */
package itech.pdfreader.editor.creator.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CamViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single stateless instance that create returns, and it is built only when create
   * first touches this holder.
   */
  private static final class InstanceHolder {
    private static final CamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
