/*
 * Fills a LanguagesSettingActivity's injected fields from four providers. The inherited
 * prefManager field is set first, through BaseActivity_MembersInjector's static setter, and then
 * languageRepository, langAdapter and prefs are set in that order. Every injectMembers call asks
 * each provider for a value again, so the provider bindings decide whether objects are shared. The
 * public static setters let other code assign a single field on an existing activity.
 */
package itech.pdfreader.editor.creator.ui;

import dagger.MembersInjector;

import itech.pdfreader.editor.creator.adapters.LanguagesAdapter;
import itech.pdfreader.editor.creator.utils.PrefManager;
import itech.pdfreader.editor.creator.viewmodel.LanguageRepository;

import javax.inject.Provider;

public final class LanguagesSettingActivity_MembersInjector implements MembersInjector<LanguagesSettingActivity> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<LanguagesAdapter> langAdapterProvider;

  /**
   * The activity has its own prefs field as well as the inherited prefManager field, so each is
   * given a separate provider even though both hold a PrefManager; they may or may not share one
   * object.
   */
  private final Provider<PrefManager> prefsProvider;

  public LanguagesSettingActivity_MembersInjector(Provider<PrefManager> prefManagerProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<LanguagesAdapter> langAdapterProvider, Provider<PrefManager> prefsProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.langAdapterProvider = langAdapterProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<LanguagesSettingActivity> create(
      Provider<PrefManager> prefManagerProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<LanguagesAdapter> langAdapterProvider, Provider<PrefManager> prefsProvider) {
    return new LanguagesSettingActivity_MembersInjector(prefManagerProvider, languageRepositoryProvider, langAdapterProvider, prefsProvider);
  }

  @Override
  public void injectMembers(LanguagesSettingActivity instance) {
    // The superclass field comes first, so BaseActivity's part of the object is set by the same
    // code that BaseActivity_MembersInjector uses.
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectLanguageRepository(instance, languageRepositoryProvider.get());
    injectLangAdapter(instance, langAdapterProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectLanguageRepository(LanguagesSettingActivity instance,
      LanguageRepository languageRepository) {
    instance.languageRepository = languageRepository;
  }

  /**
   * Assigns the field directly, which requires langAdapter to be visible in this package.
   */
  public static void injectLangAdapter(LanguagesSettingActivity instance,
      LanguagesAdapter langAdapter) {
    instance.langAdapter = langAdapter;
  }

  public static void injectPrefs(LanguagesSettingActivity instance, PrefManager prefs) {
    instance.prefs = prefs;
  }
}
