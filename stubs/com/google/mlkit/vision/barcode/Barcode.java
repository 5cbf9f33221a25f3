// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), which no registry here serves; decodes with ZXing.
package com.google.mlkit.vision.barcode;

/** Stand-in for ML Kit's Barcode: a code that BarcodeScanner decoded. */
public class Barcode {
    private final String rawValue;

    Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
