// Stand-in for the AndroidWM-light library (com.watermark.androidwm_light), which no registry here
// serves: draws the watermark text, with its colour, alpha, size, shadow and rotation, on a copy of
// the background image with Canvas; once at its position, or tiled over the whole image.
package com.watermark.androidwm_light;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import com.watermark.androidwm_light.bean.WatermarkText;

public class Watermark {
    private final Bitmap outputImage;

    Watermark(Bitmap backgroundImage, WatermarkText text, boolean tileMode) {
        outputImage = backgroundImage.copy(Bitmap.Config.ARGB_8888, true);
        if (text != null && text.getText() != null && !text.getText().isEmpty()) {
            draw(new Canvas(outputImage), text, tileMode);
        }
    }

    public Bitmap getOutputImage() {
        return outputImage;
    }

    private void draw(Canvas canvas, WatermarkText text, boolean tileMode) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(text.getTextColor());
        paint.setAlpha(Math.max(0, Math.min(255, text.getTextAlpha())));
        paint.setTextSize(text.getTextSize());
        if (text.getTextShadowColor() != 0) {
            paint.setShadowLayer(Math.max(text.getTextShadowBlurRadius(), 0.01f), text.getTextShadowXOffset(),
                    text.getTextShadowYOffset(), text.getTextShadowColor());
        }
        String string = text.getText();
        Rect bounds = new Rect();
        paint.getTextBounds(string, 0, string.length(), bounds);
        float textWidth = Math.max(paint.measureText(string), 1);
        float textHeight = Math.max(bounds.height(), text.getTextSize() * 0.7f);
        int width = outputImage.getWidth();
        int height = outputImage.getHeight();

        if (!tileMode) {
            float x = (float) (text.getPositionX() * width);
            float top = (float) (text.getPositionY() * height);
            canvas.save();
            canvas.rotate((float) text.getRotation(), x, top);
            canvas.drawText(string, x, top - bounds.top, paint);
            canvas.restore();
            return;
        }

        // Rows of the text, rotated about the image centre; the rotated grid spans the image's
        // diagonal so that no corner is left bare. Every other row is shifted by half a step.
        float stepX = textWidth + textHeight * 2;
        float stepY = textHeight * 3;
        float reach = (float) Math.hypot(width, height);
        float centerX = width / 2f;
        float centerY = height / 2f;
        canvas.save();
        canvas.rotate((float) text.getRotation(), centerX, centerY);
        int row = 0;
        for (float y = centerY - reach / 2; y < centerY + reach / 2 + stepY; y += stepY, row++) {
            float shift = (row % 2) * stepX / 2;
            for (float x = centerX - reach / 2 - shift; x < centerX + reach / 2; x += stepX) {
                canvas.drawText(string, x, y, paint);
            }
        }
        canvas.restore();
    }
}
