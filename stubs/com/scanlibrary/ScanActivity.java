// Stand-in for the scan library's ScanActivity (com.scanlibrary), whose native OpenCV filters are
// not served here. Only its static document filters are used; they are done as pixel math in Java.
// Black-and-white and "magic colour" compare each pixel with the brightness of the page around it
// (the local mean, but not below 60% of the paper's overall brightness), so that shadows and uneven
// light do not turn into black areas while large dark print stays dark.
package com.scanlibrary;

import android.graphics.Bitmap;

public final class ScanActivity {
    /** Local means are taken on a copy at most this many pixels wide or high. */
    private static final int BACKGROUND_SIZE = 256;

    private ScanActivity() {
    }

    /** Grey by luminance (0.299 R + 0.587 G + 0.114 B); alpha is kept. */
    public static Bitmap getGrayBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = pixels(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int y = luminance(pixels[i]);
            pixels[i] = (pixels[i] & 0xFF000000) | (y << 16) | (y << 8) | y;
        }
        return toBitmap(pixels, width, height);
    }

    /** Pure black and white: black where a pixel is over 12% darker than its surroundings. */
    public static Bitmap getBWBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = pixels(bitmap);
        Background background = new Background(pixels, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                boolean ink = luminance(pixels[i]) < background.at(x, y) * 0.88f;
                pixels[i] = ink ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return toBitmap(pixels, width, height);
    }

    /**
     * Colours kept, paper whitened: each channel is divided by the surrounding brightness (which
     * lifts the page to white and evens out shadows), then contrast is raised a little.
     */
    public static Bitmap getMagicColorBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = pixels(bitmap);
        Background background = new Background(pixels, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int color = pixels[i];
                float gain = 255f / Math.max(background.at(x, y) * 0.92f, 16f);
                int r = enhance(((color >> 16) & 0xFF) * gain);
                int g = enhance(((color >> 8) & 0xFF) * gain);
                int b = enhance((color & 0xFF) * gain);
                pixels[i] = (color & 0xFF000000) | (r << 16) | (g << 8) | b;
            }
        }
        return toBitmap(pixels, width, height);
    }

    private static int enhance(float value) {
        float contrasted = (Math.min(value, 255f) - 128f) * 1.2f + 128f;
        return Math.max(0, Math.min(255, Math.round(contrasted)));
    }

    private static int luminance(int color) {
        return (299 * ((color >> 16) & 0xFF) + 587 * ((color >> 8) & 0xFF) + 114 * (color & 0xFF)) / 1000;
    }

    private static int[] pixels(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    private static Bitmap toBitmap(int[] pixels, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * The page's brightness around each pixel: the mean luminance over a square of about a
     * sixteenth of the page's smaller side (taken from a block-averaged copy through a summed-area
     * table), but at least 60% of the paper brightness, which is the 95th percentile of the image.
     */
    private static final class Background {
        private final int step;
        private final int smallWidth;
        private final int smallHeight;
        private final int radius;
        private final long[] sums;
        private final float floor;

        Background(int[] pixels, int width, int height) {
            step = Math.max(1, (Math.max(width, height) + BACKGROUND_SIZE - 1) / BACKGROUND_SIZE);
            smallWidth = (width + step - 1) / step;
            smallHeight = (height + step - 1) / step;
            long[] blockSums = new long[smallWidth * smallHeight];
            int[] counts = new int[smallWidth * smallHeight];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int block = (y / step) * smallWidth + x / step;
                    blockSums[block] += luminance(pixels[y * width + x]);
                    counts[block]++;
                }
            }
            sums = new long[(smallWidth + 1) * (smallHeight + 1)];
            for (int y = 0; y < smallHeight; y++) {
                long row = 0;
                for (int x = 0; x < smallWidth; x++) {
                    int block = y * smallWidth + x;
                    row += blockSums[block] / counts[block];
                    sums[(y + 1) * (smallWidth + 1) + x + 1] = sums[y * (smallWidth + 1) + x + 1] + row;
                }
            }
            radius = Math.max(2, Math.min(smallWidth, smallHeight) / 16);
            int[] histogram = new int[256];
            for (int pixel : pixels) {
                histogram[luminance(pixel)]++;
            }
            int paper = 255;
            for (int seen = 0; paper > 0; paper--) {
                seen += histogram[paper];
                if (seen >= pixels.length / 20) {
                    break;
                }
            }
            floor = 0.6f * paper;
        }

        float at(int x, int y) {
            int cx = x / step;
            int cy = y / step;
            int left = Math.max(0, cx - radius);
            int top = Math.max(0, cy - radius);
            int right = Math.min(smallWidth, cx + radius + 1);
            int bottom = Math.min(smallHeight, cy + radius + 1);
            int stride = smallWidth + 1;
            long sum = sums[bottom * stride + right] - sums[top * stride + right]
                    - sums[bottom * stride + left] + sums[top * stride + left];
            return Math.max(floor, (float) sum / ((right - left) * (bottom - top)));
        }
    }
}
