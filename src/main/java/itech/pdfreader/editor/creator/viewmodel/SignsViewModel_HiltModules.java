/*
 * Registers SignsViewModel for Hilt's view model lookup: BindsModule binds it into the ViewModel
 * map under its fully qualified class name, and KeyModule adds that name to the key set.
 */
package itech.pdfreader.editor.creator.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignsViewModel_HiltModules {
  private SignsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("itech.pdfreader.editor.creator.viewmodel.SignsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SignsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // This string is identical to the StringKey on binds, so both registrations refer to the
      // same class.
      return "itech.pdfreader.editor.creator.viewmodel.SignsViewModel";
    }
  }
}
