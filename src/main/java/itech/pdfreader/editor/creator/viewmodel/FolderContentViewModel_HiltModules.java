/*
 * Registers FolderContentViewModel with Hilt: BindsModule maps the view model under its fully
 * qualified class name, and KeyModule adds that same name to the HiltViewModelMap key set.
 */
package itech.pdfreader.editor.creator.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FolderContentViewModel_HiltModules {
  private FolderContentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the injected FolderContentViewModel as a ViewModel without building anything
     * new here, and its key string matches the one KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("itech.pdfreader.editor.creator.viewmodel.FolderContentViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FolderContentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      return "itech.pdfreader.editor.creator.viewmodel.FolderContentViewModel";
    }
  }
}
