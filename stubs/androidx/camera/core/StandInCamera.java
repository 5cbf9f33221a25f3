// Stand-in for androidx.camera:camera-core (CameraX), which no registry here serves: see StandInCamera.java.
package androidx.camera.core;

import android.util.Log;
import android.util.Size;
import android.view.Surface;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import javax.imageio.ImageIO;

/**
 * Stand-in for the camera device behind androidx.camera (core, lifecycle, view); there is no camera
 * under Robolectric. The device "sees" one still image: the file named by the system property
 * {@value #IMAGE_PROPERTY} (any format javax.imageio reads: PNG, JPEG, BMP, GIF), read again when the
 * file changes, or a plain grey 640x480 frame when the property is unset or the file can't be read.
 * Its sensor is upright (orientation 0). The back camera has a flash unit, the front one has none;
 * the torch is plain state, switched off when the camera closes. Use cases bound to a lifecycle run
 * while it is at least STARTED and are unbound when it is destroyed.
 */
public final class StandInCamera implements Camera, CameraControl, CameraInfo {
    public static final String IMAGE_PROPERTY = "camera.standin.image";
    private static final StandInCamera BACK = new StandInCamera(true), FRONT = new StandInCamera(false);
    private static final Map<LifecycleOwner, Binding> BINDINGS = new HashMap<>();
    /** The camera's own thread, where analysis frames are produced. */
    static final ScheduledExecutorService THREAD = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "camera-standin");
        t.setDaemon(true);
        return t;
    });
    private static String cachedKey;
    private static BufferedImage cachedFrame;

    final boolean back;
    private volatile boolean torch;

    private StandInCamera(boolean back) {
        this.back = back;
    }

    public static StandInCamera of(CameraSelector selector) {
        return selector.back ? BACK : FRONT;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public boolean hasFlashUnit() {
        // This is fixed per lens, where CameraX reports whether the device's camera has a flash.
        return back;
    }

    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        ResolvableFuture<Void> result = ResolvableFuture.create();
        // An inactive camera fails here with IllegalStateException, where CameraX fails with
        // CameraControl.OperationCanceledException.
        if (!isOpen()) result.setException(new IllegalStateException("Camera is not active."));
        else if (!hasFlashUnit()) result.setException(new IllegalStateException("No flash unit."));
        else {
            this.torch = torch;
            result.set(null);
        }
        return result;
    }

    private boolean isOpen() {
        for (Binding b : BINDINGS.values()) if (b.camera == this && b.active && !b.useCases.isEmpty()) return true;
        return false;
    }

    /** Rotation that turns a frame upright for the target rotation (a Surface.ROTATION_* value). */
    int rotationDegrees(int targetRotation) {
        int degrees = targetRotation == Surface.ROTATION_90 ? 90 : targetRotation == Surface.ROTATION_180 ? 180
                : targetRotation == Surface.ROTATION_270 ? 270 : 0;
        return back ? (360 - degrees) % 360 : degrees;
    }

    /** The image the camera sees, as RGB. */
    static synchronized BufferedImage frame() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            String key = file.getAbsolutePath() + ':' + file.lastModified() + ':' + file.length();
            if (key.equals(cachedKey)) return cachedFrame;
            try {
                BufferedImage read = ImageIO.read(file);
                if (read != null) {
                    cachedKey = key;
                    return cachedFrame = scaled(read, new Size(read.getWidth(), read.getHeight()));
                }
                Log.w("CameraStandIn", "Not an image: " + path);
            } catch (IOException e) {
                Log.w("CameraStandIn", "Can't read " + path, e);
            }
        }
        BufferedImage solid = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = solid.createGraphics();
        g.setColor(new Color(0x808080));
        g.fillRect(0, 0, 640, 480);
        g.dispose();
        return solid;
    }

    /** A copy of the frame as RGB at the given size (the frame itself when size is null). */
    static BufferedImage scaled(BufferedImage src, Size size) {
        if (size == null) return src;
        BufferedImage out = new BufferedImage(size.getWidth(), size.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, size.getWidth(), size.getHeight(), null);
        g.dispose();
        return out;
    }

    /** ProcessCameraProvider.bindToLifecycle: on the main thread. */
    public Camera bindToLifecycle(LifecycleOwner owner, UseCase... useCases) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED)
            throw new IllegalArgumentException("Trying to bind to a destroyed lifecycle.");
        Binding binding = BINDINGS.get(owner);
        if (binding != null && binding.camera != this && !binding.useCases.isEmpty())
            throw new IllegalArgumentException("The lifecycle already has use cases bound to another camera.");
        if (binding == null) {
            binding = new Binding(owner);
            BINDINGS.put(owner, binding);
            binding.camera = this;
            lifecycle.addObserver(binding); // moves the binding up to the current state
        }
        binding.camera = this;
        for (UseCase useCase : useCases) {
            if (useCase.binding == binding) continue;
            if (useCase.binding != null) throw new IllegalArgumentException("Use case is bound to another lifecycle.");
            useCase.binding = binding;
            binding.useCases.add(useCase);
            if (binding.active) useCase.onActive();
        }
        return this;
    }

    /** ProcessCameraProvider.unbindAll: on the main thread. */
    public static void unbindAll() {
        for (Binding binding : new ArrayList<>(BINDINGS.values())) binding.unbind();
    }

    static final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final List<UseCase> useCases = new ArrayList<>();
        volatile StandInCamera camera;
        volatile boolean active;

        Binding(LifecycleOwner owner) {
            this.owner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                active = true;
                for (UseCase useCase : new ArrayList<>(useCases)) useCase.onActive();
            } else if (event == Lifecycle.Event.ON_STOP) {
                active = false;
                camera.torch = false;
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                unbind();
            }
        }

        void unbind() {
            active = false;
            camera.torch = false;
            for (UseCase useCase : useCases) useCase.binding = null;
            useCases.clear();
            BINDINGS.remove(owner);
            owner.getLifecycle().removeObserver(this);
        }
    }
}
