/*
 * Contract through which a component injects a PdfPasswordActivity's fields.
 */
package itech.pdfreader.editor.creator.ui;

public interface PdfPasswordActivity_GeneratedInjector {
  void injectPdfPasswordActivity(PdfPasswordActivity pdfPasswordActivity);
}
