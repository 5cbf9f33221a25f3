/*
 * Contract through which a component injects a LanguagesSettingActivity's fields.
 */
package itech.pdfreader.editor.creator.ui;

public interface LanguagesSettingActivity_GeneratedInjector {
  void injectLanguagesSettingActivity(LanguagesSettingActivity languagesSettingActivity);
}
