/*
 * Fills MyApp's prefs field: create wraps a PrefManager provider, and injectMembers asks that
 * provider for one value per call and stores it through injectPrefs.
 */
package itech.pdfreader.editor.creator;

import dagger.MembersInjector;

import itech.pdfreader.editor.creator.utils.PrefManager;

import javax.inject.Provider;

public final class MyApp_MembersInjector implements MembersInjector<MyApp> {
  private final Provider<PrefManager> prefsProvider;

  public MyApp_MembersInjector(Provider<PrefManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MyApp> create(Provider<PrefManager> prefsProvider) {
    return new MyApp_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(MyApp instance) {
    // The provider is called once per injection; whether repeated calls return the same
    // PrefManager depends on how PrefManager is bound.
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Writes the field directly, so prefs must stay visible to this package for this assignment to
   * compile.
   */
  public static void injectPrefs(MyApp instance, PrefManager prefs) {
    instance.prefs = prefs;
  }
}
