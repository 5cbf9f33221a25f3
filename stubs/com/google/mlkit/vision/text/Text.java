// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition), which no registry here serves; recognises with tess4j.
package com.google.mlkit.vision.text;

/** Stand-in for ML Kit's Text: the recognised text, one line of the image per line. */
public class Text {
    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
