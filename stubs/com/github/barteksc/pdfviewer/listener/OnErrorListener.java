// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): called when a document cannot be
// opened (a com.shockwave.pdfium.PdfPasswordException for a missing or wrong password).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
