// Stand-in for the AndroidPhotoFilters library (com.zomato.photofilters): adds a brightness offset
// (-255 to 255) to each colour channel.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.ColorMatrix;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubFilter implements SubFilter {
    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        return new ColorMatrix(new float[] {
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0});
    }
}
