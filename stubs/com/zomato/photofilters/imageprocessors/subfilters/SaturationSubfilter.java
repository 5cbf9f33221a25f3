// Stand-in for the AndroidPhotoFilters library (com.zomato.photofilters): colour saturation
// (0 grey, 1 unchanged, above 1 more vivid).
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.ColorMatrix;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubfilter implements SubFilter {
    private final float level;

    public SaturationSubfilter(float level) {
        this.level = level;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(level);
        return matrix;
    }
}
