/*
 * Presents the FolderContentViewModel key string as a Dagger Factory of String: get and provide
 * both return KeyModule.provide's value after Preconditions.checkNotNullFromProvides rejects null.
 */
package itech.pdfreader.editor.creator.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FolderContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FolderContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FolderContentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * One shared instance, created the first time create loads this holder.
   */
  private static final class InstanceHolder {
    private static final FolderContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FolderContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
