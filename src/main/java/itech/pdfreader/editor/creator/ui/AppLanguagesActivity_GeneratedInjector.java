/*
 * Contract that the activity component exposes so Hilt_AppLanguagesActivity can inject an
 * AppLanguagesActivity.
 */
package itech.pdfreader.editor.creator.ui;

public interface AppLanguagesActivity_GeneratedInjector {
  void injectAppLanguagesActivity(AppLanguagesActivity appLanguagesActivity);
}
