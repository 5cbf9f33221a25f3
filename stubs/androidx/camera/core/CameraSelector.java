// Stand-in for androidx.camera:camera-core (CameraX), which no registry here serves: see StandInCamera.java.
package androidx.camera.core;

/** Stand-in for androidx.camera.core.CameraSelector: the back or the front camera stand-in. */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(true);
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(false);

    /**
     * This selector is only a back-or-front flag, unlike CameraX, where a selector filters cameras
     * by lens facing.
     */
    final boolean back;

    private CameraSelector(boolean back) {
        this.back = back;
    }
}
