// Stand-in for the PdfiumAndroid library (com.shockwave.pdfium), whose native pdfium is not served
// here: an open document, held as a PDFBox document.
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfDocument {
    final PDDocument document;
    final PDFRenderer renderer;
    final ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument(PDDocument document, ParcelFileDescriptor parcelFileDescriptor) {
        this.document = document;
        this.renderer = new PDFRenderer(document);
        this.parcelFileDescriptor = parcelFileDescriptor;
    }
}
