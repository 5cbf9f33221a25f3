// Stand-in for androidx.camera:camera-lifecycle (CameraX), which no registry here serves: see androidx/camera/core/StandInCamera.java.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.StandInCamera;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for androidx.camera.lifecycle.ProcessCameraProvider over the camera stand-in (StandInCamera). */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // The context is ignored and the future is already complete on return, where CameraX
        // initialises first and may complete it later.
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        return StandInCamera.of(cameraSelector).bindToLifecycle(lifecycleOwner, useCases);
    }

    public void unbindAll() {
        StandInCamera.unbindAll();
    }
}
