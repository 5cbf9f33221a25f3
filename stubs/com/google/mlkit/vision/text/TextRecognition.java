// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition), which no registry here serves; recognises with tess4j.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

/** Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognition (see TextRecognizer). */
public final class TextRecognition {
    private TextRecognition() {
    }

    /**
     * The options are ignored in this stub: every client recognises English with Tesseract,
     * whereas ML Kit picks the recognizer for a script from the options passed.
     */
    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer();
    }
}
