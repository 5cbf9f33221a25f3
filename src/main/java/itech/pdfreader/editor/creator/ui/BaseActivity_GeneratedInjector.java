/*
 * Contract through which a component injects the fields of a BaseActivity.
 */
package itech.pdfreader.editor.creator.ui;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
