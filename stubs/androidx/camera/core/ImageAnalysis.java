// Stand-in for androidx.camera:camera-core (CameraX), which no registry here serves: see StandInCamera.java.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Size;
import android.view.Surface;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for androidx.camera.core.ImageAnalysis. While bound to a started lifecycle, the camera
 * stand-in hands its frame (scaled to the target resolution, if one is set) to the analyzer on the
 * analyzer's executor, as a YUV_420_888 image. One frame is out at a time: the next one comes about
 * 33 ms after the analyzer closes the last, so an analyzer that never closes gets a single frame.
 */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    private static final long FRAME_INTERVAL_MS = 33;

    private final Size targetResolution;
    private volatile int targetRotation = Surface.ROTATION_0;
    private Executor executor;
    private Analyzer analyzer;
    private boolean frameOut;

    private ImageAnalysis(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private Size targetResolution;

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        /** Frames are never queued here, whatever the strategy. */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(targetResolution);
        }
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        requestFrame(0);
    }

    public synchronized void clearAnalyzer() {
        executor = null;
        analyzer = null;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    @Override
    synchronized void onActive() {
        requestFrame(0);
    }

    private synchronized void requestFrame(long delayMs) {
        if (frameOut || analyzer == null || !isActive()) return;
        frameOut = true;
        StandInCamera.THREAD.schedule(this::deliverFrame, delayMs, TimeUnit.MILLISECONDS);
    }

    private synchronized void frameClosed() {
        frameOut = false;
        requestFrame(FRAME_INTERVAL_MS);
    }

    private void deliverFrame() {
        Executor executor;
        Analyzer analyzer;
        StandInCamera camera;
        synchronized (this) {
            executor = this.executor;
            analyzer = this.analyzer;
            camera = camera();
            if (analyzer == null || camera == null || !isActive()) {
                frameOut = false;
                return;
            }
        }
        Frame frame = new Frame(StandInCamera.scaled(StandInCamera.frame(), targetResolution),
                camera.rotationDegrees(targetRotation));
        try {
            executor.execute(() -> analyzer.analyze(frame));
        } catch (RejectedExecutionException e) {
            synchronized (this) {
                frameOut = false;
            }
        }
    }

    /** The ImageProxy handed to the analyzer. */
    private final class Frame implements ImageProxy {
        private final YuvFrame image;
        private final int rotationDegrees;
        private boolean closed;

        Frame(BufferedImage rgb, int rotationDegrees) {
            this.image = new YuvFrame(rgb);
            this.rotationDegrees = rotationDegrees;
        }

        @Override
        public void close() {
            synchronized (this) {
                if (closed) return;
                closed = true;
            }
            image.close();
            frameClosed();
        }

        @Override
        public ImageInfo getImageInfo() {
            return () -> rotationDegrees;
        }

        @Override
        public Image getImage() {
            return image;
        }
    }

    /** The frame as an android.media.Image in YUV_420_888 (planar, BT.601 full range). */
    private static final class YuvFrame extends Image {
        private final int width, height;
        /**
         * This timestamp is the System.nanoTime at construction, not the sensor timestamp a camera
         * image carries on a device.
         */
        private final long timestamp = System.nanoTime();
        private final Plane[] planes;

        YuvFrame(BufferedImage rgb) {
            width = rgb.getWidth();
            height = rgb.getHeight();
            int cw = (width + 1) / 2, ch = (height + 1) / 2;
            byte[] y = new byte[width * height], u = new byte[cw * ch], v = new byte[cw * ch];
            int[] argb = rgb.getRGB(0, 0, width, height, null, 0, width);
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int p = argb[row * width + col];
                    int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                    y[row * width + col] = clamp(0.299 * r + 0.587 * g + 0.114 * b);
                    if ((row & 1) == 0 && (col & 1) == 0) {
                        int c = (row / 2) * cw + col / 2;
                        u[c] = clamp(-0.168736 * r - 0.331264 * g + 0.5 * b + 128);
                        v[c] = clamp(0.5 * r - 0.418688 * g - 0.081312 * b + 128);
                    }
                }
            }
            planes = new Plane[]{new YuvPlane(y, width), new YuvPlane(u, cw), new YuvPlane(v, cw)};
            mIsImageValid = true;
        }

        private static byte clamp(double value) {
            return (byte) Math.max(0, Math.min(255, Math.round(value)));
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            throwISEIfImageIsInvalid();
            return planes;
        }

        @Override
        public void close() {
            mIsImageValid = false;
        }
    }

    private static final class YuvPlane extends Image.Plane {
        private final byte[] data;
        private final int rowStride;

        YuvPlane(byte[] data, int rowStride) {
            this.data = data;
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            // Rows are packed with no padding, so the row stride always equals the plane width; on
            // a device the row stride may be larger than the width.
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            // Every plane here has pixel stride 1, the chroma planes included. On a device, the U
            // and V planes of YUV_420_888 may have pixel stride 2.
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return ByteBuffer.wrap(data).asReadOnlyBuffer();
        }
    }
}
