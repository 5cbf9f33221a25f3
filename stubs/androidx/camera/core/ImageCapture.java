// Stand-in for androidx.camera:camera-core (CameraX), which no registry here serves: see StandInCamera.java.
package androidx.camera.core;

import android.net.Uri;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;
import javax.imageio.ImageIO;

/**
 * Stand-in for androidx.camera.core.ImageCapture: takePicture writes the frame the camera stand-in
 * sees, at its own size, as JPEG to the requested file and reports the file's Uri on the executor.
 * It fails when the use case isn't bound to a started lifecycle.
 */
public final class ImageCapture extends UseCase {
    private ImageCapture() {
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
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
        // The JPEG is written on the calling thread before takePicture returns, and only the
        // callback runs on the executor; CameraX captures and saves in the background.
        try {
            if (!ImageIO.write(StandInCamera.frame(), "jpg", options.file)) throw new IOException("No JPEG writer");
            OutputFileResults results = new OutputFileResults(Uri.fromFile(options.file));
            executor.execute(() -> callback.onImageSaved(results));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Can't write " + options.file, e)));
        }
    }
}
