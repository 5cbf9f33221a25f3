/*
 * Contract through which a component injects a SelectDocumentActivity's fields.
 */
package itech.pdfreader.editor.creator.ui;

public interface SelectDocumentActivity_GeneratedInjector {
  void injectSelectDocumentActivity(SelectDocumentActivity selectDocumentActivity);
}
