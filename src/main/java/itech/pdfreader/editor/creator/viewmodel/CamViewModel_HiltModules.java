/*
 * Registers CamViewModel with Hilt's view model lookup in two parts: BindsModule puts the instance
 * into a ViewModel map keyed by its fully qualified class name, and KeyModule adds that name to
 * the key set.
 */
package itech.pdfreader.editor.creator.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CamViewModel_HiltModules {
  private CamViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats the string that KeyModule.provide returns, so both registrations name
     * CamViewModel the same way.
     */
    @Binds
    @IntoMap
    @StringKey("itech.pdfreader.editor.creator.viewmodel.CamViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      return "itech.pdfreader.editor.creator.viewmodel.CamViewModel";
    }
  }
}
