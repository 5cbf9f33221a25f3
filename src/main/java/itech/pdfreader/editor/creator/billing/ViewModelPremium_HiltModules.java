/*
 * Registers ViewModelPremium with Hilt's view model lookup in two parts: a map entry from class
 * name to view model, and that same name in the set of known keys.
 */
package itech.pdfreader.editor.creator.billing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelPremium_HiltModules {
  /**
   * Never instantiated; only the nested modules are used.
   */
  private ViewModelPremium_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal the string KeyModule.provide returns, or ViewModelPremium is not found by
     * its class name.
     */
    @Binds
    @IntoMap
    @StringKey("itech.pdfreader.editor.creator.billing.ViewModelPremium")
    @HiltViewModelMap
    public abstract ViewModel binds(ViewModelPremium vm);
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * Only the static provide method is used, so no instance is needed.
     */
    private KeyModule() {
    }

    /**
     * Adds the ViewModelPremium class name to the key set.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      return "itech.pdfreader.editor.creator.billing.ViewModelPremium";
    }
  }
}
