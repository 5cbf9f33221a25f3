// Stand-in for androidx.camera:camera-core (CameraX), which no registry here serves: see StandInCamera.java.
package androidx.camera.core;

/** Stand-in for androidx.camera.core.ImageCaptureException. */
public class ImageCaptureException extends Exception {
    /**
     * CameraX's constructor also takes an error code.
     */
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
