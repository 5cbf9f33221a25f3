// Stand-in for androidx.camera:camera-core (CameraX), which no registry here serves: see StandInCamera.java.
package androidx.camera.core;

/**
 * Stand-in for androidx.camera.core.Preview: when the camera stand-in opens for it, the surface
 * provider (a PreviewView's) gets a request that carries the frame the camera sees.
 */
public final class Preview extends UseCase {
    private volatile SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (isActive()) onActive();
    }

    @Override
    void onActive() {
        SurfaceProvider provider = surfaceProvider;
        // Each activation hands the provider one still frame, where CameraX streams frames to a
        // surface.
        if (provider != null) provider.onSurfaceRequested(new SurfaceRequest(StandInCamera.frame()));
    }
}
