// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer), which no registry here
// serves. A vertical scroll of the document's pages; the pages near the visible area are rendered
// by the com.shockwave.pdfium stand-in (PDFBox) on a background thread, the others are let go.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";
    /** Pages this far (in pages) beyond the visible ones are rendered ahead, or kept. */
    private static final int PAGES_AROUND = 1;
    /**
     * Pages are rendered at most this wide and stretched to the view, with no zoom; the library
     * renders tiles at the current zoom.
     */
    private static final int MAX_RENDER_WIDTH = 1440;
    /** One thread opens, renders and closes every document, so no document is used by two threads. */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "PDFView-render");
        thread.setDaemon(true);
        return thread;
    });

    private final ScrollView scrollView;
    private final LinearLayout pagesLayout;
    private final PdfiumCore pdfiumCore;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PdfDocument document;
    /** Bumped on every load and recycle, so late work for an older document is dropped. */
    private volatile int generation;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pdfiumCore = new PdfiumCore(context);
        scrollView = new ScrollView(context);
        pagesLayout = new LinearLayout(context);
        pagesLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pagesLayout, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This is only a vertical ScrollView, without the library's pinch zoom, double-tap zoom or
        // horizontal swipe mode.
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onPagesMoved());
        pagesLayout.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> mainHandler.post(this::onPagesMoved));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private void recycle() {
        generation++;
        pagesLayout.removeAllViews();
        scrollView.scrollTo(0, 0);
        PdfDocument old = document;
        document = null;
        if (old != null) {
            worker.execute(() -> pdfiumCore.closeDocument(old));
        }
    }

    /** Renders the pages in and around the visible area and frees the rest. */
    private void onPagesMoved() {
        if (document == null || pagesLayout.getChildCount() == 0) {
            return;
        }
        int top = scrollView.getScrollY();
        int bottom = top + scrollView.getHeight();
        int first = -1;
        int last = -1;
        for (int i = 0; i < pagesLayout.getChildCount(); i++) {
            PageView pageView = (PageView) pagesLayout.getChildAt(i);
            if (pageView.getBottom() > top && pageView.getTop() < bottom) {
                if (first < 0) {
                    first = i;
                }
                last = i;
            }
        }
        if (first < 0) {
            first = last = 0;
        }
        for (int i = 0; i < pagesLayout.getChildCount(); i++) {
            PageView pageView = (PageView) pagesLayout.getChildAt(i);
            if (i >= first - PAGES_AROUND && i <= last + PAGES_AROUND) {
                pageView.render();
            } else {
                pageView.release();
            }
        }
    }

    private void opened(int loaded, PdfDocument opened, float[] heightRatios) {
        if (loaded != generation) {
            worker.execute(() -> pdfiumCore.closeDocument(opened));
            return;
        }
        document = opened;
        for (int i = 0; i < heightRatios.length; i++) {
            pagesLayout.addView(new PageView(getContext(), i, heightRatios[i]),
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public class Configurator {
        private final File file;
        private String password;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /** Opens the document in the background; the error listener is called on the main thread. */
        public void load() {
            recycle();
            int loaded = generation;
            worker.execute(() -> {
                try {
                    ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    PdfDocument opened = pdfiumCore.newDocument(fd, password);
                    int count = pdfiumCore.getPageCount(opened);
                    float[] heightRatios = new float[count];
                    for (int i = 0; i < count; i++) {
                        heightRatios[i] = (float) pdfiumCore.getPageHeightPoint(opened, i)
                                / Math.max(1, pdfiumCore.getPageWidthPoint(opened, i));
                    }
                    mainHandler.post(() -> opened(loaded, opened, heightRatios));
                } catch (Exception | OutOfMemoryError e) {
                    mainHandler.post(() -> {
                        if (loaded != generation) {
                            return;
                        }
                        if (onErrorListener != null) {
                            onErrorListener.onError(e);
                        } else {
                            Log.e(TAG, "load failed", e);
                        }
                    });
                }
            });
        }
    }

    /** One page: as tall as its width times the page's height/width ratio. */
    private class PageView extends ImageView {
        private final int index;
        private final float heightRatio;
        private boolean rendered;

        PageView(Context context, int index, float heightRatio) {
            super(context);
            this.index = index;
            this.heightRatio = heightRatio;
            setScaleType(ScaleType.FIT_XY);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, Math.round(width * heightRatio));
        }

        void render() {
            if (rendered || getWidth() == 0) {
                return;
            }
            rendered = true;
            int width = Math.min(getWidth(), MAX_RENDER_WIDTH);
            int height = Math.max(1, Math.round(width * heightRatio));
            PdfDocument doc = document;
            int loaded = generation;
            worker.execute(() -> {
                if (loaded != generation) {
                    return;
                }
                Bitmap bitmap;
                try {
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    pdfiumCore.openPage(doc, index);
                    pdfiumCore.renderPageBitmap(doc, bitmap, index, 0, 0, width, height);
                } catch (RuntimeException | OutOfMemoryError e) {
                    Log.e(TAG, "page " + index + " not rendered", e);
                    return;
                }
                mainHandler.post(() -> {
                    if (loaded == generation && rendered) {
                        setImageBitmap(bitmap);
                    }
                });
            });
        }

        void release() {
            if (rendered) {
                rendered = false;
                setImageDrawable(null);
            }
        }
    }
}
