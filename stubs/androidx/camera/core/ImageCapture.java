// Stand-in for androidx.camera:camera-core (CameraX), which no registry here serves: see StandInCamera.java.
package androidx.camera.core;

import android.net.Uri;
import android.util.Size;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;
import javax.imageio.ImageIO;

/**
 * Stand-in for androidx.camera.core.ImageCapture: takePicture writes the frame the camera stand-in
 * sees as JPEG to the requested file and reports the file's Uri on the executor. The sensor makes
 * the frame's shape at any size: without a target resolution the photo has the frame's own size,
 * with one it has the target's pixel count. It fails when the use case isn't bound to a started
 * lifecycle.
 */
public final class ImageCapture extends UseCase {
    private final Size targetResolution;

    private ImageCapture(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    public static final class Builder {
        private Size targetResolution;

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(targetResolution);
        }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        if (!isActive()) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Not bound to an open camera.", null)));
            return;
        }
        try {
            BufferedImage frame = StandInCamera.frame();
            Size size = null;
            if (targetResolution != null) {
                double scale = Math.sqrt((double) targetResolution.getWidth() * targetResolution.getHeight()
                        / ((double) frame.getWidth() * frame.getHeight()));
                size = new Size((int) Math.round(frame.getWidth() * scale), (int) Math.round(frame.getHeight() * scale));
            }
            if (!ImageIO.write(StandInCamera.scaled(frame, size), "jpg", options.file)) throw new IOException("No JPEG writer");
            OutputFileResults results = new OutputFileResults(Uri.fromFile(options.file));
            executor.execute(() -> callback.onImageSaved(results));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Can't write " + options.file, e)));
        }
    }
}
