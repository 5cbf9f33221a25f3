// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): called when the shown page changes
// (0-based page index).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
