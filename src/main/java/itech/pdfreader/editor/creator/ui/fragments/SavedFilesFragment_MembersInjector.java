/*
 * Gives a SavedFilesFragment that already exists its PrefManager through the prefs field.
 * injectMembers draws from the provider each time it runs and passes the value to the static
 * injectPrefs, which callers holding a PrefManager may also use directly.
 */
package itech.pdfreader.editor.creator.ui.fragments;

import dagger.MembersInjector;

import itech.pdfreader.editor.creator.utils.PrefManager;

import javax.inject.Provider;

public final class SavedFilesFragment_MembersInjector implements MembersInjector<SavedFilesFragment> {
  private final Provider<PrefManager> prefsProvider;

  public SavedFilesFragment_MembersInjector(Provider<PrefManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SavedFilesFragment> create(Provider<PrefManager> prefsProvider) {
    return new SavedFilesFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SavedFilesFragment instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SavedFilesFragment instance, PrefManager prefs) {
    instance.prefs = prefs;
  }
}
