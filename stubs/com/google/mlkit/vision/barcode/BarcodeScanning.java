// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), which no registry here serves; decodes with ZXing.
package com.google.mlkit.vision.barcode;

/** Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanning (see BarcodeScanner). */
public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
