// Stand-in for the AndroidPhotoFilters library (com.zomato.photofilters): scales each channel's
// distance from mid-grey (1 keeps the image, above 1 adds contrast, below 1 flattens it).
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.ColorMatrix;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter implements SubFilter {
    private final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        float offset = 128f * (1 - contrast);
        return new ColorMatrix(new float[] {
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0});
    }
}
