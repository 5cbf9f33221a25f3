// Stand-in for androidx.camera:camera-core (CameraX), which no registry here serves: see StandInCamera.java.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for androidx.camera.core.CameraControl: the torch is plain state (see StandInCamera). */
public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}
