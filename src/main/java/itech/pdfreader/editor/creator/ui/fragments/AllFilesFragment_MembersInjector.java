/*
 * Fills the prefs field of an AllFilesFragment that already exists, using a PrefManager provider.
 * injectMembers asks the provider for a value on each call and hands it to the static injectPrefs.
 * Other code can also call injectPrefs directly with a PrefManager it already holds.
 */
package itech.pdfreader.editor.creator.ui.fragments;

import dagger.MembersInjector;

import itech.pdfreader.editor.creator.utils.PrefManager;

import javax.inject.Provider;

public final class AllFilesFragment_MembersInjector implements MembersInjector<AllFilesFragment> {
  private final Provider<PrefManager> prefsProvider;

  public AllFilesFragment_MembersInjector(Provider<PrefManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AllFilesFragment> create(Provider<PrefManager> prefsProvider) {
    return new AllFilesFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(AllFilesFragment instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(AllFilesFragment instance, PrefManager prefs) {
    instance.prefs = prefs;
  }
}
