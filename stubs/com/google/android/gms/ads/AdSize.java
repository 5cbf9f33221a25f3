// Stand-in for the Google Mobile Ads SDK: banner sizes in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;
import androidx.annotation.NonNull;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored adaptive banner of the given width: about a sixth of the width tall in portrait
     * and a tenth in landscape, kept between 50 and 90 dp.
     */
    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        boolean landscape = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        // A fixed formula, not the SDK's own sizing: width 360 gives 56 dp in portrait (360 / 6.4,
        // rounded) and 36, raised to 50, in landscape.
        int height = Math.round(width / (landscape ? 10f : 6.4f));
        return new AdSize(width, Math.max(50, Math.min(90, height)));
    }

    @NonNull
    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
