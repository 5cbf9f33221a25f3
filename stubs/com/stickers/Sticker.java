// Stand-in for the sticker library (com.stickers), which no registry here serves: an item drawn by
// a StickerView, placed on it by its own matrix.
package com.stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class Sticker {
    private final Matrix matrix = new Matrix();

    /** Maps the sticker's own bounds (0, 0, width, height) onto the view. */
    public Matrix getMatrix() {
        return matrix;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);
}
