// Stand-in for the PdfiumAndroid library (com.shockwave.pdfium), whose native pdfium is not served
// here. Documents are read, measured and rendered through PDFBox; rendered pages are copied into
// android.graphics.Bitmap pixels.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

public class PdfiumCore {
    /**
     * The context is unused in this stub, whereas PdfiumAndroid reads the screen density from it.
     */
    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(fd, null);
    }

    /** Reads the whole file behind fd; the descriptor is closed with the document. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        if (fd == null) {
            throw new IOException("No file descriptor");
        }
        @SuppressWarnings("resource") // closing this stream would close fd, which closeDocument does
        byte[] bytes = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
        try {
            PDDocument document = PDDocument.load(bytes, password == null ? "" : password);
            return new PdfDocument(document, fd);
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
    }

    public int getPageCount(PdfDocument doc) {
        synchronized (doc) {
            return doc.document.getNumberOfPages();
        }
    }

    /** Pages need no opening in PDFBox; this checks the index and returns it as the page handle. */
    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (doc) {
            doc.document.getPage(pageIndex);
        }
        return pageIndex;
    }

    /** Width in points as the page is shown, i.e. after its /Rotate. */
    public int getPageWidthPoint(PdfDocument doc, int index) {
        synchronized (doc) {
            return Math.round(shownSize(doc.document.getPage(index))[0]);
        }
    }

    /** Height in points as the page is shown, i.e. after its /Rotate. */
    public int getPageHeightPoint(PdfDocument doc, int index) {
        synchronized (doc) {
            return Math.round(shownSize(doc.document.getPage(index))[1]);
        }
    }

    /**
     * Renders the page scaled to drawSizeX x drawSizeY, on white, with its top left corner at
     * (startX, startY) of the bitmap. Bitmap pixels outside that area are left as they were.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
            int drawSizeX, int drawSizeY) {
        if (drawSizeX <= 0 || drawSizeY <= 0) {
            return;
        }
        BufferedImage image = new BufferedImage(drawSizeX, drawSizeY, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setBackground(Color.WHITE);
            g.clearRect(0, 0, drawSizeX, drawSizeY);
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            synchronized (doc) {
                float[] size = shownSize(doc.document.getPage(pageIndex));
                doc.renderer.renderPageToGraphics(pageIndex, g, drawSizeX / size[0], drawSizeY / size[1]);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot render page " + pageIndex, e);
        } finally {
            g.dispose();
        }
        int left = Math.max(0, startX);
        int top = Math.max(0, startY);
        int right = Math.min(bitmap.getWidth(), startX + drawSizeX);
        int bottom = Math.min(bitmap.getHeight(), startY + drawSizeY);
        if (right <= left || bottom <= top) {
            return;
        }
        int width = right - left;
        int height = bottom - top;
        int[] pixels = image.getRGB(left - startX, top - startY, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, left, top, width, height);
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (doc) {
            try {
                doc.document.close();
            } catch (IOException ignored) {
                // nothing more to release
            }
            try {
                doc.parcelFileDescriptor.close();
            } catch (IOException | RuntimeException ignored) {
                // already closed by its owner, or (on a host JVM that keeps java.io closed to
                // reflection) not closable here; the document itself is released either way
            }
        }
    }

    private static float[] shownSize(PDPage page) {
        PDRectangle box = page.getCropBox();
        int rotation = ((page.getRotation() % 360) + 360) % 360;
        if (rotation == 90 || rotation == 270) {
            return new float[] {box.getHeight(), box.getWidth()};
        }
        return new float[] {box.getWidth(), box.getHeight()};
    }
}
