// Stand-in for androidx.camera:camera-core (CameraX), which no registry here serves: see StandInCamera.java.
package androidx.camera.core;

import android.graphics.Bitmap;
import java.awt.image.BufferedImage;

/** Stand-in for androidx.camera.core.SurfaceRequest: instead of a surface to draw on, it carries the frame. */
public final class SurfaceRequest {
    private final BufferedImage frame;

    SurfaceRequest(BufferedImage frame) {
        this.frame = frame;
    }

    /** The frame the camera stand-in sees, as a bitmap (stand-in member). */
    public Bitmap getFrame() {
        int w = frame.getWidth(), h = frame.getHeight();
        return Bitmap.createBitmap(frame.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
    }
}
