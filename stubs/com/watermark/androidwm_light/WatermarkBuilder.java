// Stand-in for the AndroidWM-light library (com.watermark.androidwm_light), which no registry here
// serves: collects the background image and the watermark text.
package com.watermark.androidwm_light;

import android.content.Context;
import android.graphics.Bitmap;
import com.watermark.androidwm_light.bean.WatermarkText;

public final class WatermarkBuilder {
    private final Bitmap backgroundImage;
    private WatermarkText watermarkText;
    private boolean tileMode;

    private WatermarkBuilder(Bitmap backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public static WatermarkBuilder create(Context context, Bitmap backgroundImage) {
        return new WatermarkBuilder(backgroundImage);
    }

    public WatermarkBuilder loadWatermarkText(WatermarkText watermarkText) {
        this.watermarkText = watermarkText;
        return this;
    }

    /** With tile mode on, the text is repeated across the whole image. */
    public WatermarkBuilder setTileMode(boolean tileMode) {
        this.tileMode = tileMode;
        return this;
    }

    public Watermark getWatermark() {
        return new Watermark(backgroundImage, watermarkText, tileMode);
    }
}
