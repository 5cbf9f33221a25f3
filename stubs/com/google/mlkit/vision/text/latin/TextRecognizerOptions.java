// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition), which no registry here serves; recognises with tess4j.
package com.google.mlkit.vision.text.latin;

/** Stand-in for ML Kit's Latin-script TextRecognizerOptions: recognition in English (tesseract "eng"). */
public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
