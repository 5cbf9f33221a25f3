// Stand-in for ML Kit vision-common (com.google.mlkit.vision.common.InputImage), which no registry here serves.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;
import android.net.Uri;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import javax.imageio.ImageIO;

/**
 * Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage: holds the picture upright as a
 * java.awt RGB image, which the barcode (ZXing) and text (tess4j) stand-ins read.
 */
public class InputImage {
    private final BufferedImage image;

    private InputImage(BufferedImage image) {
        this.image = image;
    }

    /** A YUV_420_888 camera image, turned upright by rotationDegrees (clockwise). */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        if (image.getFormat() != ImageFormat.YUV_420_888)
            throw new IllegalArgumentException("Only YUV_420_888 images are supported");
        int w = image.getWidth(), h = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        BufferedImage rgb = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                double y = sample(planes[0], col, row);
                double u = sample(planes[1], col / 2, row / 2) - 128, v = sample(planes[2], col / 2, row / 2) - 128;
                rgb.setRGB(col, row, channel(y + 1.402 * v) << 16 | channel(y - 0.344136 * u - 0.714136 * v) << 8
                        | channel(y + 1.772 * u));
            }
        }
        // Any angle is first mapped into 0 to 359, so -90 becomes 270, and an angle other than 0,
        // 90, 180 or 270 (such as 45) leaves the picture unturned here, whereas ML Kit accepts
        // only those four and throws IllegalArgumentException for any other.
        return new InputImage(rotate(rgb, ((rotationDegrees % 360) + 360) % 360));
    }

    /** The picture behind a content or file Uri. */
    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        BufferedImage read;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("Can't open " + uri);
            read = ImageIO.read(in);
        }
        if (read == null) { // a format javax.imageio lacks (such as WebP): let Android decode it
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IOException("Not an image: " + uri);
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            read = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            read.setRGB(0, 0, w, h, pixels, 0, w);
        }
        return new InputImage(rotate(read, 0));
    }

    /** The upright picture as RGB (stand-in member). */
    public BufferedImage getStandInImage() {
        return image;
    }

    private static int sample(Image.Plane plane, int x, int y) {
        ByteBuffer buffer = plane.getBuffer();
        return buffer.get(y * plane.getRowStride() + x * plane.getPixelStride()) & 0xff;
    }

    private static int channel(double value) {
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }

    /** An RGB copy turned clockwise by 0, 90, 180 or 270 degrees. */
    private static BufferedImage rotate(BufferedImage src, int degrees) {
        int w = src.getWidth(), h = src.getHeight();
        boolean swap = degrees == 90 || degrees == 270;
        BufferedImage out = new BufferedImage(swap ? h : w, swap ? w : h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = src.getRGB(x, y);
                if (degrees == 90) out.setRGB(h - 1 - y, x, p);
                else if (degrees == 180) out.setRGB(w - 1 - x, h - 1 - y, p);
                else if (degrees == 270) out.setRGB(y, w - 1 - x, p);
                else out.setRGB(x, y, p);
            }
        }
        return out;
    }
}
