// Stand-in for androidx.camera:camera-core (CameraX), which no registry here serves: see StandInCamera.java.
package androidx.camera.core;

/** Stand-in for androidx.camera.core.Camera (see StandInCamera). */
public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
