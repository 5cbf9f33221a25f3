// Stand-in for SmartCropper's CropImageView (me.pqpo.smartcropperlib), whose native edge detection
// is not served here. An ImageView (fit centre) with four crop points over its bitmap, drawn as a
// frame with round handles that can be dragged. No edges are detected: a new image starts with the
// points on its corners. crop() cuts the quadrilateral out and straightens it into a rectangle by
// bilinear mapping of its corners (no perspective correction).
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Holds the bitmap and four crop points in volatile fields that are replaced whole and never
 * edited in place, so crop() and canRightCrop() can read a consistent snapshot from another thread
 * while drags on the main thread swap in a cloned array.
 */
public class CropImageView extends ImageView {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private volatile Bitmap bitmap;
    /** Top left, top right, bottom right, bottom left, in bitmap pixels. */
    private volatile PointF[] cropPoints;
    private int dragged = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        handleRadius = 10 * dp;
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * dp);
        linePaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        handlePaint.setColor(Color.WHITE);
    }

    /** A bitmap of another size gets the whole-image crop; one of the same size keeps the points. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        Bitmap old = bitmap;
        bitmap = bm;
        super.setImageBitmap(bm);
        if (bm == null) {
            cropPoints = null;
        } else if (old == null || cropPoints == null || old.getWidth() != bm.getWidth()
                || old.getHeight() != bm.getHeight()) {
            setFullImgCrop();
        }
    }

    /** Puts the crop points on the corners of the image. */
    public void setFullImgCrop() {
        Bitmap bm = bitmap;
        if (bm == null) {
            return;
        }
        float right = bm.getWidth() - 1;
        float bottom = bm.getHeight() - 1;
        cropPoints = new PointF[] {
                new PointF(0, 0), new PointF(right, 0), new PointF(right, bottom), new PointF(0, bottom)};
        invalidate();
    }

    /** True when the four points make a convex quadrilateral with some area. */
    public boolean canRightCrop() {
        PointF[] points = cropPoints;
        if (bitmap == null || points == null) {
            return false;
        }
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            PointF a = points[i];
            PointF b = points[(i + 1) % 4];
            PointF c = points[(i + 2) % 4];
            float cross = (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x);
            if (Math.abs(cross) < 1f) {
                return false;
            }
            int turn = cross > 0 ? 1 : -1;
            if (sign != 0 && turn != sign) {
                return false;
            }
            sign = turn;
        }
        return true;
    }

    /**
     * The quadrilateral as a new bitmap, as wide as its longer horizontal side and as high as its
     * longer vertical side, or null when there is no image or the points make no valid shape.
     * Safe to call off the main thread.
     */
    public Bitmap crop() {
        Bitmap source = bitmap;
        PointF[] points = cropPoints;
        if (source == null || points == null || !canRightCrop()) {
            return null;
        }
        PointF tl = points[0];
        PointF tr = points[1];
        PointF br = points[2];
        PointF bl = points[3];
        int width = Math.max(1, Math.round(Math.max(distance(tl, tr), distance(bl, br))) + 1);
        int height = Math.max(1, Math.round(Math.max(distance(tl, bl), distance(tr, br))) + 1);
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int[] in = new int[sourceWidth * sourceHeight];
        source.getPixels(in, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            float v = height == 1 ? 0 : (float) y / (height - 1);
            for (int x = 0; x < width; x++) {
                float u = width == 1 ? 0 : (float) x / (width - 1);
                float sx = (1 - u) * (1 - v) * tl.x + u * (1 - v) * tr.x + u * v * br.x + (1 - u) * v * bl.x;
                float sy = (1 - u) * (1 - v) * tl.y + u * (1 - v) * tr.y + u * v * br.y + (1 - u) * v * bl.y;
                // Each output pixel copies the nearest source pixel with no blending, clamped into
                // the bitmap; for example, with tl at (0,0) and tr at (99,0), u of 0.5 on the top
                // row gives sx 49.5, which rounds to column 50.
                int px = Math.max(0, Math.min(sourceWidth - 1, Math.round(sx)));
                int py = Math.max(0, Math.min(sourceHeight - 1, Math.round(sy)));
                out[y * width + x] = in[py * sourceWidth + px];
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    private static float distance(PointF a, PointF b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    /** Maps bitmap pixels to view coordinates (the drawable may be density-scaled). */
    private Matrix bitmapToView() {
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        Bitmap bm = bitmap;
        if (drawable == null || bm == null) {
            return matrix;
        }
        matrix.setScale((float) drawable.getIntrinsicWidth() / bm.getWidth(),
                (float) drawable.getIntrinsicHeight() / bm.getHeight());
        matrix.postConcat(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    private float[] viewPoints() {
        PointF[] points = cropPoints;
        float[] coords = new float[8];
        for (int i = 0; i < 4; i++) {
            coords[2 * i] = points[i].x;
            coords[2 * i + 1] = points[i].y;
        }
        bitmapToView().mapPoints(coords);
        return coords;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropPoints == null) {
            return;
        }
        float[] p = viewPoints();
        Path frame = new Path();
        frame.moveTo(p[0], p[1]);
        for (int i = 1; i < 4; i++) {
            frame.lineTo(p[2 * i], p[2 * i + 1]);
        }
        frame.close();
        canvas.drawPath(frame, linePaint);
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(p[2 * i], p[2 * i + 1], handleRadius, handlePaint);
            canvas.drawCircle(p[2 * i], p[2 * i + 1], handleRadius, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropPoints == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = nearestHandle(event.getX(), event.getY());
                return dragged >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragged < 0) {
                    return false;
                }
                Matrix toBitmap = new Matrix();
                bitmapToView().invert(toBitmap);
                float[] point = {event.getX(), event.getY()};
                toBitmap.mapPoints(point);
                Bitmap bm = bitmap;
                PointF[] points = cropPoints.clone();
                points[dragged] = new PointF(Math.max(0, Math.min(bm.getWidth() - 1, point[0])),
                        Math.max(0, Math.min(bm.getHeight() - 1, point[1])));
                cropPoints = points;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = dragged >= 0;
                dragged = -1;
                return handled;
            default:
                return dragged >= 0;
        }
    }

    /** The handle within three handle radii of the touch, closest first, or -1. */
    private int nearestHandle(float x, float y) {
        float[] p = viewPoints();
        int nearest = -1;
        float best = handleRadius * 3;
        for (int i = 0; i < 4; i++) {
            float d = (float) Math.hypot(p[2 * i] - x, p[2 * i + 1] - y);
            if (d <= best) {
                best = d;
                nearest = i;
            }
        }
        return nearest;
    }
}
