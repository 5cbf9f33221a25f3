// Stand-in for androidx.camera:camera-core (CameraX), which no registry here serves: see StandInCamera.java.
package androidx.camera.core;

/** Stand-in for androidx.camera.core.UseCase: what a use case shares with the camera stand-in. */
public abstract class UseCase {
    volatile StandInCamera.Binding binding;

    UseCase() {
    }

    StandInCamera camera() {
        StandInCamera.Binding b = binding;
        return b == null ? null : b.camera;
    }

    boolean isActive() {
        StandInCamera.Binding b = binding;
        return b != null && b.active;
    }

    /** The camera has opened for this use case (main thread). */
    void onActive() {
    }
}
