/*
 * Fills the prefs field of a BookmarkedFragment that already exists from a PrefManager provider.
 * injectMembers fetches a value on every call and delegates to the static injectPrefs, which can
 * also be called directly when a PrefManager is already at hand.
 */
package itech.pdfreader.editor.creator.ui.fragments;

import dagger.MembersInjector;

import itech.pdfreader.editor.creator.utils.PrefManager;

import javax.inject.Provider;

public final class BookmarkedFragment_MembersInjector implements MembersInjector<BookmarkedFragment> {
  private final Provider<PrefManager> prefsProvider;

  public BookmarkedFragment_MembersInjector(Provider<PrefManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BookmarkedFragment> create(Provider<PrefManager> prefsProvider) {
    return new BookmarkedFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(BookmarkedFragment instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(BookmarkedFragment instance, PrefManager prefs) {
    instance.prefs = prefs;
  }
}
