// Stand-in for the PdfiumAndroid library: thrown when a document needs a password, or a wrong one
// was given.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
