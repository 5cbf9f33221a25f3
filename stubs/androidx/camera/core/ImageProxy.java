// Stand-in for androidx.camera:camera-core (CameraX), which no registry here serves: see StandInCamera.java.
package androidx.camera.core;

import android.media.Image;

/** Stand-in for androidx.camera.core.ImageProxy: a frame of the camera stand-in (see ImageAnalysis). */
public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    ImageInfo getImageInfo();

    Image getImage();
}
