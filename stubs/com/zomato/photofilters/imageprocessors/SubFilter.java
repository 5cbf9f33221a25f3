// Stand-in for the AndroidPhotoFilters library (com.zomato.photofilters), whose native image
// processor is not served here: one step of a filter, given as a colour matrix.
package com.zomato.photofilters.imageprocessors;

import android.graphics.ColorMatrix;

public interface SubFilter {
    /** The 4 x 5 RGBA colour matrix of this step. */
    ColorMatrix getColorMatrix();
}
