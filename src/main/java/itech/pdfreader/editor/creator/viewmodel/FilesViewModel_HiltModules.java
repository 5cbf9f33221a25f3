/*
 * Registers FilesViewModel with Hilt's view model lookup in two parts: BindsModule puts the
 * instance into a ViewModel map keyed by its fully qualified class name, and KeyModule contributes
 * the same name to the key set.
 */
package itech.pdfreader.editor.creator.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FilesViewModel_HiltModules {
  private FilesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("itech.pdfreader.editor.creator.viewmodel.FilesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FilesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // This string matches the StringKey on binds, so both entries name the same class.
      return "itech.pdfreader.editor.creator.viewmodel.FilesViewModel";
    }
  }
}
