// Stand-in for the AndroidPhotoFilters library (com.zomato.photofilters): blends the image towards
// a colour (red, green, blue from 0 to 1) by depth / 255.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.ColorMatrix;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubFilter implements SubFilter {
    private final int depth;
    private final float red;
    private final float green;
    private final float blue;

    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        this.depth = depth;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        float amount = Math.max(0, Math.min(255, depth)) / 255f;
        float keep = 1 - amount;
        return new ColorMatrix(new float[] {
                keep, 0, 0, 0, 255 * red * amount,
                0, keep, 0, 0, 255 * green * amount,
                0, 0, keep, 0, 255 * blue * amount,
                0, 0, 0, 1, 0});
    }
}
