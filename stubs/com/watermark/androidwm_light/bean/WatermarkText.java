// Stand-in for the AndroidWM-light library (com.watermark.androidwm_light), which no registry here
// serves: the text of a watermark and how it is drawn.
package com.watermark.androidwm_light.bean;

import android.graphics.Color;

public class WatermarkText {
    private final String text;
    /** Left and top of the text, as fractions of the image's width and height. */
    private double positionX;
    private double positionY;
    private int textColor = Color.BLACK;
    /** 0 (invisible) to 255 (opaque). */
    private int textAlpha = 255;
    /** In pixels of the image. */
    private float textSize = 20;
    /** Clockwise, in degrees. */
    private double rotation;
    private float textShadowBlurRadius;
    private float textShadowXOffset;
    private float textShadowYOffset;
    private int textShadowColor = Color.TRANSPARENT;

    public WatermarkText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public double getPositionX() {
        return positionX;
    }

    public WatermarkText setPositionX(double positionX) {
        this.positionX = positionX;
        return this;
    }

    public double getPositionY() {
        return positionY;
    }

    public WatermarkText setPositionY(double positionY) {
        this.positionY = positionY;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public WatermarkText setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public WatermarkText setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
        return this;
    }

    public float getTextSize() {
        return textSize;
    }

    public WatermarkText setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public double getRotation() {
        return rotation;
    }

    public WatermarkText setRotation(double rotation) {
        this.rotation = rotation;
        return this;
    }

    public WatermarkText setTextShadow(float blurRadius, float shadowX, float shadowY, int color) {
        textShadowBlurRadius = blurRadius;
        textShadowXOffset = shadowX;
        textShadowYOffset = shadowY;
        textShadowColor = color;
        return this;
    }

    public float getTextShadowBlurRadius() {
        return textShadowBlurRadius;
    }

    public float getTextShadowXOffset() {
        return textShadowXOffset;
    }

    public float getTextShadowYOffset() {
        return textShadowYOffset;
    }

    public int getTextShadowColor() {
        return textShadowColor;
    }
}
