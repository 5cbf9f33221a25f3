/*
 * Contract through which a component injects a SelectPdfActivity's fields.
 */
package itech.pdfreader.editor.creator.ui;

public interface SelectPdfActivity_GeneratedInjector {
  void injectSelectPdfActivity(SelectPdfActivity selectPdfActivity);
}
