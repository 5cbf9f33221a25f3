/*
 * Drives the page-editing screens end to end under Robolectric through RunApp.Driver, which taps
 * views by id or label, waits with until and reports the top activity. Test pages come from
 * ScanControlsJobsTest's page(), a 640x480 scene of desk, paper and red ink. Assertions therefore
 * translate positions in that scene into the size of the bitmap actually shown. The static helpers
 * read bitmaps out of image views, judge pixels by luminance, greyness or the share that changed,
 * and turn image coordinates into touches on the crop view.
 */
package itech.pdfreader.editor.creator;

import static itech.pdfreader.editor.creator.ScanControlsJobsTest.BLUE;
import static itech.pdfreader.editor.creator.ScanControlsJobsTest.DESK;
import static itech.pdfreader.editor.creator.ScanControlsJobsTest.RED;
import static itech.pdfreader.editor.creator.ScanControlsJobsTest.ink;
import static itech.pdfreader.editor.creator.ScanControlsJobsTest.near;
import static itech.pdfreader.editor.creator.ScanControlsJobsTest.share;
import static itech.pdfreader.editor.creator.ScanControlsJobsTest.page;
import static itech.pdfreader.editor.creator.ScannerJobsTest.scanner;
import static itech.pdfreader.editor.creator.ScanControlsJobsTest.shoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import itech.pdfreader.editor.creator.adapters.FolderContentAdapter;
import itech.pdfreader.editor.creator.model.FileGroupModel;
import itech.pdfreader.editor.creator.model.FileModel;
import itech.pdfreader.editor.creator.ui.CropDocumentActivity;
import itech.pdfreader.editor.creator.ui.EffectsActivity;
import itech.pdfreader.editor.creator.ui.FolderContentActivity;
import itech.pdfreader.editor.creator.ui.SaveSignatureImageActivity;
import itech.pdfreader.editor.creator.ui.fragments.RelaunchScannerActivity;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import me.pqpo.smartcropperlib.view.CropImageView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J37-J40: adding pages to a folder, the crop screen, the effects screen and a signature on a page. */
@RunWith(RobolectricTestRunner.class)
public class PageEditJobsTest {
    /**
     * Holds the source images that page() writes, and JUnit deletes it after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** A page folder as the scanner leaves it (Files/Scan with page images), open on its screen. */
    RunApp.Driver folder(int pages) throws Exception {
        // A fresh driver starts the app after FreshProcess has reset what the previous test left
        // behind.
        RunApp.Driver d = new RunApp.Driver();
        File dir = new File(d.app.getExternalFilesDir("Files"), "Scan");
        dir.mkdirs();
        ArrayList<FileModel> list = new ArrayList<>();
        // Pages are numbered from 1, so folder(2) gives page1.png and page2.png. Each copy needs
        // its own name because Files.copy refuses a target that already exists.
        for (int i = 1; i <= pages; i++) {
            File f = new File(dir, "page" + i + ".png");
            Files.copy(page(tmp, f.getName(), RED).toPath(), f.toPath());
            // Date and length are read after the copy, so the model matches the file on disk.
            list.add(new FileModel(f.getName(), f.getPath(), f.lastModified(), f.length(), "image/png", null));
        }
        // The folder screen reads the whole group from the FileGrpModel extra, and the page count
        // passed matches the list built above.
        d.open(new Intent(d.app, FolderContentActivity.class)
                .putExtra("FileGrpModel", new FileGroupModel("Scan", "Image", dir.getPath(), "14-12-2025", pages, list, 0)));
        d.settle();
        d.print();
        return d;
    }

    static List<FileModel> folderPages(RunApp.Driver d) {
        RecyclerView list = d.view("recyclerFiles");
        List<FileModel> all = ((FolderContentAdapter) list.getAdapter()).geFileGrpList();
        // subList is a view of the adapter's own list. With a one-page folder it keeps index 0 and
        // drops index 1, the tile.
        return all.subList(0, all.size() - 1); // the add-page tile is last
    }

    /** The page on the effects screen. */
    static Bitmap effectsPage(RunApp.Driver d) {
        return ((BitmapDrawable) ((ImageView) d.view("imgFilter")).getDrawable()).getBitmap();
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static boolean grey(int c) {
        // True when red and green both equal blue, as for 0xff808080; alpha is ignored.
        return ((c >> 16) & 0xff) == (c & 0xff) && ((c >> 8) & 0xff) == (c & 0xff);
    }

    static int luminance(int c) {
        // Integer weights per thousand: pure red 0xffff0000 gives 299*255/1000 = 76, and white
        // gives 255.
        return (299 * ((c >> 16) & 0xff) + 587 * ((c >> 8) & 0xff) + 114 * (c & 0xff)) / 1000;
    }

    /** Share of pixels that differ clearly between two images of one size. */
    static double changed(Bitmap a, Bitmap b) {
        // Every second pixel of every second row is read, each one standing for a 2x2 block, and b
        // must be at least a's size. For 640x480 that is 76800 samples, and if all of them differ
        // the result is 76800*4/307200 = 1.0.
        int n = 0;
        for (int y = 0; y < a.getHeight(); y += 2)
            for (int x = 0; x < a.getWidth(); x += 2)
                if (!near(a.getPixel(x, y), b.getPixel(x, y))) n++;
        return n * 4.0 / (a.getWidth() * a.getHeight());
    }

    /** The user drags a crop corner (given in image pixels) to another point of the image. */
    static void dragCorner(CropImageView view, float fromX, float fromY, float toX, float toY) {
        Bitmap bm = shown(view);
        Drawable drawable = view.getDrawable();
        Matrix toView = new Matrix();
        // The bitmap and the drawable's intrinsic size can differ, so image pixels are first
        // scaled to drawable units. For example, the scale is 0.5 when a 640-pixel bitmap has an
        // intrinsic width of 320.
        toView.setScale((float) drawable.getIntrinsicWidth() / bm.getWidth(), (float) drawable.getIntrinsicHeight() / bm.getHeight());
        // The view's image matrix is applied after that scale, giving coordinates within the
        // content area.
        toView.postConcat(view.getImageMatrix());
        // Touch coordinates include the padding, which the image matrix leaves out.
        toView.postTranslate(view.getPaddingLeft(), view.getPaddingTop());
        float[] p = {fromX, fromY, toX, toY};
        toView.mapPoints(p);
        long t = SystemClock.uptimeMillis();
        // One down, one move and one up with rising event times form a single drag from the first
        // mapped point to the second.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, p[2], p[3], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, p[2], p[3], 0));
    }

    /** The scanner's Docs tab takes the photo and opens the crop screen. */
    RunApp.Driver cropScreen() throws Exception {
        // The photo is a red-ink page. The Docs tab and one shot lead to the crop screen, which
        // the tests then read through iv_preview_crop.
        RunApp.Driver d = scanner(page(tmp, "photo.png", RED));
        d.step("tap:Docs");
        shoot(d);
        return d;
    }

    @Test
    public void addPagesToAFolderThroughTheScanner() throws Exception {
        RunApp.Driver d = folder(1);
        Activity folderScreen = d.top();
        // With a single page, position 1 is the add-page tile.
        d.item("recyclerFiles", 1).performClick(); // the add-page tile
        d.settle();
        assertEquals(RelaunchScannerActivity.class, d.top().getClass());
        // Multiple-page mode lets two shots be taken before imgNext, and each until waits for the
        // counter to show that shot.
        d.step("txtMultiplePages");
        d.step("fabCamera").until(() -> "1".contentEquals(((TextView) d.view("txtCountImages")).getText()));
        d.step("fabCamera").until(() -> "2".contentEquals(((TextView) d.view("txtCountImages")).getText()));
        d.step("imgNext");

        // The scanner returns to the same folder activity instance, not a new one.
        assertSame(folderScreen, d.top());
        List<FileModel> pages = folderPages(d);
        assertEquals(3, pages.size());
        // Indices 1 and 2 are the two new pages, and each must sit in Files/Scan beside the first
        // and be non-empty.
        for (FileModel page : pages.subList(1, 3)) {
            File file = new File(page.getFilePath());
            assertEquals(new File(d.app.getExternalFilesDir("Files"), "Scan"), file.getParentFile());
            assertTrue(file.length() > 0);
        }
        assertNotEquals(pages.get(1).getFilePath(), pages.get(2).getFilePath());
    }

    @Test
    public void cropScreenFiltersRotateFullCropAndNext() throws Exception {
        RunApp.Driver d = cropScreen();
        CropImageView preview = d.view("iv_preview_crop");
        Bitmap photo = shown(preview);
        int w = photo.getWidth(), h = photo.getHeight();
        // In the 640x480 scene this samples (10, 10), a desk pixel outside the paper. It is kept
        // to show later that magic colour lifts the desk.
        int desk = luminance(photo.getPixel(w / 64, h / 48));
        int pw = preview.getWidth(), ph = preview.getHeight();

        // until compares bitmap identity, so it waits for a new Bitmap in the view rather than for
        // any pixel change.
        d.step("iv_ocv_black").until(() -> shown(preview) != photo);
        assertEquals(0xff000000, ink(shown(preview)));
        // (w/2, h*300/480) is (320, 300) in the scene, a point on the paper, which the black
        // filter turns white.
        assertEquals(0xffffffff, shown(preview).getPixel(w / 2, h * 300 / 480));
        // the filtered page takes the preview's place, at its size
        ImageView filtered = d.view("iv_croped");
        d.until(filtered::isShown);
        assertFalse(preview.isShown());
        assertEquals(0xff000000, ink(shown(filtered)));
        assertEquals(ph, filtered.getHeight());
        // The filtered view matches the preview's height and keeps more than nine tenths of its
        // width; the message shows both widths.
        assertTrue(filtered.getWidth() + " of " + pw, filtered.getWidth() > pw * 9 / 10);
        // the selected filter's label stands out from its fill
        TextView selected = d.view("iv_ocv_black");
        int fill = ((GradientDrawable) selected.getBackground()).getColor().getDefaultColor();
        // Fill and text colour must differ by more than 100 in luminance, for example white text
        // (255) on a fill below 155.
        assertTrue(Math.abs(luminance(fill) - luminance(selected.getCurrentTextColor())) > 100);

        Bitmap bw = shown(preview);
        d.step("iv_color").until(() -> shown(preview) != bw);
        int magic = ink(shown(preview));
        // Magic colour keeps the ink red: the red channel stays above 150 and blue below 100, with
        // the hex value as the failure message.
        assertTrue(Integer.toHexString(magic), ((magic >> 16) & 0xff) > 150 && (magic & 0xff) < 100);
        assertTrue("the desk is lifted", luminance(shown(preview).getPixel(w / 64, h / 48)) > desk + 40);

        Bitmap coloured = shown(preview);
        d.step("iv_sharp_black").until(() -> shown(preview) != coloured);
        assertTrue(grey(ink(shown(preview))));

        d.step("iv_original");
        // Original gives back the very Bitmap object captured before any filter.
        assertSame(photo, shown(preview));

        // The corner moved to a quarter of the page is undone by full crop. The rotation below
        // therefore acts on the whole photo, and the sizes simply swap.
        dragCorner(preview, 0, 0, w / 4f, h / 4f);
        d.step("iv_full_crop");
        d.step("iv_Rotate_Doc");
        assertEquals(h, shown(preview).getWidth());
        assertEquals(w, shown(preview).getHeight());

        d.step("iv_next_button").until(() -> d.top() instanceof EffectsActivity);
        Bitmap result = effectsPage(d);
        assertEquals(h, result.getWidth());
        assertEquals(w, result.getHeight());
        // turned a quarter clockwise: the ink block (upper left of the page) is now upper right
        assertTrue(near(RED, result.getPixel(h - 1 - h * 150 / 480, w * 260 / 640)));
    }

    /** The crop keeps only the selected part of the page, also when the page is rotated after selecting. */
    @Test
    public void cropResultIsTheSelectionRotated() throws Exception {
        RunApp.Driver d = cropScreen();
        CropImageView preview = d.view("iv_preview_crop");
        Bitmap photo = shown(preview);
        // These factors scale the 640x480 scene to the photo's real size; both are 1 when the
        // photo is 640x480.
        float sx = photo.getWidth() / 640f, sy = photo.getHeight() / 480f;
        // the sheet of paper: (100, 60) to (539, 419) in the 640x480 scene
        dragCorner(preview, 0, 0, 102 * sx, 62 * sy);
        dragCorner(preview, photo.getWidth() - 1, 0, 537 * sx, 62 * sy);
        dragCorner(preview, photo.getWidth() - 1, photo.getHeight() - 1, 537 * sx, 417 * sy);
        dragCorner(preview, 0, photo.getHeight() - 1, 102 * sx, 417 * sy);
        d.step("iv_Rotate_Doc");
        d.step("iv_next_button").until(() -> d.top() instanceof EffectsActivity);

        Bitmap result = effectsPage(d);
        // After the turn, the width comes from the selected height: 417-62 = 355 rows, scaled,
        // plus one for the inclusive edge, within 2 pixels. The height comes likewise from 537-102
        // = 435.
        assertEquals(Math.round(355 * sy) + 1, result.getWidth(), 2);
        assertEquals(Math.round(435 * sx) + 1, result.getHeight(), 2);
        assertEquals("no desk left in the crop", 0, share(result, DESK), 0);
        // Crop point (160, 90), which is scene point (262, 152), ends up at (width-1-90, 160)
        // after the clockwise turn, scaled.
        assertTrue(near(RED, result.getPixel(result.getWidth() - 1 - Math.round(90 * sy), Math.round(160 * sx))));
    }

    /** A photo larger than the preview keeps its proportions there. */
    @Test
    public void aLargePhotoKeepsItsProportionsOnTheCropScreen() throws Exception {
        File big = tmp.newFile("big.png");
        // A 2000x1500 all-black 4:3 image, larger than the preview.
        ImageIO.write(new BufferedImage(2000, 1500, BufferedImage.TYPE_INT_RGB), "png", big);
        RunApp.Driver d = scanner(big);
        d.step("tap:Docs");
        shoot(d);
        Bitmap shown = shown(d.view("iv_preview_crop"));
        // The height must be at most 1080 and width to height 4:3 within rounding; 1440x1080 gives
        // 4320 on both sides.
        assertTrue(shown.getWidth() + "x" + shown.getHeight(), shown.getHeight() <= 1080 && Math.abs(shown.getWidth() * 3 - shown.getHeight() * 4) < 8);
    }

    @Test
    public void effectsFilterStripAndWatermark() throws Exception {
        RunApp.Driver d = folder(1);
        String before = folderPages(d).get(0).getFilePath();
        d.item("recyclerFiles", 0).findViewById(R.id.imgBitmap).performClick();
        // Waits also for the filter strip to fill, since the test reads its items next.
        d.until(() -> d.top() instanceof EffectsActivity
                && ((RecyclerView) d.view("recyclerEffects")).getAdapter().getItemCount() > 0);
        Bitmap page = effectsPage(d);

        List<String> names = new ArrayList<>();
        RecyclerView strip = d.view("recyclerEffects");
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++)
            names.add(((TextView) d.item("recyclerEffects", i).findViewById(R.id.txtFilterName)).getText().toString());
        assertEquals(List.of("Original", "Bright", "Vivid", "Mono", "Noir", "Sepia", "Warm", "Cool", "Faded", "Punch"), names);
        View first = d.item("recyclerEffects", 0), second = d.item("recyclerEffects", 1);
        // The second item starts at or after the first one's right edge, ends inside the strip and
        // shares its top, so the strip runs horizontally.
        assertTrue("side by side", second.getLeft() >= first.getRight() && second.getRight() <= strip.getWidth() && second.getTop() == first.getTop());
        TextView label = first.findViewById(R.id.txtFilterName);
        View circle = first.findViewById(R.id.circularImage);
        // This is the text's visual middle: view left, plus left padding, plus the centre of the
        // first laid-out line, not the centre of the TextView box.
        float labelMiddle = label.getLeft() + label.getTotalPaddingLeft() + (label.getLayout().getLineLeft(0) + label.getLayout().getLineRight(0)) / 2;
        assertEquals("label under its circle", (circle.getLeft() + circle.getRight()) / 2f, labelMiddle, 2);

        // Item 3 is Mono in the list asserted above.
        d.item("recyclerEffects", 3).findViewById(R.id.circularImage).performClick();
        d.until(() -> effectsPage(d) != page);
        assertTrue(grey(ink(effectsPage(d))));
        d.item("recyclerEffects", 0).findViewById(R.id.circularImage).performClick();
        d.until(() -> !grey(ink(effectsPage(d))));
        // Choosing Original again restores the page with no sampled pixel changed.
        assertEquals(0, changed(page, effectsPage(d)), 0.001);

        d.step("txtWatermark");
        Dialog dialog = d.dialog();
        ((EditText) dialog.findViewById(R.id.edtWatermark)).setText("DRAFT");
        d.step("tap:OK");
        // The same view now removes the watermark instead of adding one.
        assertEquals("Remove watermark", ((TextView) d.view("txtWatermark")).getText().toString());
        Bitmap marked = effectsPage(d);
        assertEquals(page.getWidth(), marked.getWidth());
        // At least 2% of the sampled pixels differ once the text is drawn.
        assertTrue("the text is on the page", changed(page, marked) > 0.02);

        d.step("btnDone").until(() -> d.top() instanceof FolderContentActivity);
        File saved = new File(folderPages(d).get(0).getFilePath());
        // Done writes the edited page to a new file in the same folder, and the folder list now
        // points at it.
        assertNotEquals(before, saved.getPath());
        assertEquals(new File(before).getParentFile(), saved.getParentFile());
        Bitmap savedPage = BitmapFactory.decodeFile(saved.getPath());
        assertTrue(changed(page, savedPage) > 0.02);
    }

    /** The watermark needs text, and removing it gives the page back; a signature page with nothing on it is not saved. */
    @Test
    public void emptyWatermarkOrSignatureIsRefusedAndWatermarkRemoves() throws Exception {
        RunApp.Driver d = folder(1);
        d.item("recyclerFiles", 0).findViewById(R.id.imgBitmap).performClick();
        d.until(() -> d.top() instanceof EffectsActivity);
        Bitmap page = effectsPage(d);

        d.step("txtWatermark");
        Dialog dialog = d.dialog();
        ((EditText) dialog.findViewById(R.id.edtWatermark)).setText("   ");
        // Blank text is refused with a toast, and the same dialog stays open.
        d.step("tap:OK");
        assertEquals("Enter the watermark text", ShadowToast.getTextOfLatestToast());
        assertSame(dialog, d.dialog());
        ((EditText) dialog.findViewById(R.id.edtWatermark)).setText("DRAFT");
        d.step("tap:OK");
        assertTrue(changed(page, effectsPage(d)) > 0.02);
        // A second tap removes the watermark: the label goes back to Watermark and the page equals
        // the one before.
        d.step("txtWatermark");
        assertEquals("Watermark", ((TextView) d.view("txtWatermark")).getText().toString());
        assertEquals(0, changed(page, effectsPage(d)), 0.001);

        d.step("txtSignature").until(() -> d.top() instanceof SaveSignatureImageActivity);
        Activity signing = d.top();
        // Saving an empty signature pad shows a toast and leaves the signing screen on top.
        d.step("imgSave");
        assertEquals("There is no signature to save", ShadowToast.getTextOfLatestToast());
        assertSame(signing, d.top());
    }

    /** Under a watermark and a filter, a crop stays through the next filter; removing the watermark gives the page back. */
    @Test
    public void cropUnderAWatermarkStaysAndTheWatermarkRemoves() throws Exception {
        RunApp.Driver d = folder(1);
        d.item("recyclerFiles", 0).findViewById(R.id.imgBitmap).performClick();
        d.until(() -> d.top() instanceof EffectsActivity && ((RecyclerView) d.view("recyclerEffects")).getAdapter().getItemCount() > 0);
        Bitmap page = effectsPage(d);
        d.step("txtWatermark");
        ((EditText) d.dialog().findViewById(R.id.edtWatermark)).setText("DRAFT");
        d.step("tap:OK");
        Bitmap marked = effectsPage(d);
        // Mono is applied on top of the watermarked page.
        d.item("recyclerEffects", 3).findViewById(R.id.circularImage).performClick();
        d.until(() -> effectsPage(d) != marked);

        d.step("txtEdit").until(() -> d.top() instanceof CropDocumentActivity);
        CropImageView preview = d.view("iv_preview_crop");
        int w = shown(preview).getWidth(), h = shown(preview).getHeight();
        // Both left corners move to x = w/4 along their own edge, so the left quarter is cut away.
        dragCorner(preview, 0, 0, w / 4f, 0); // the left quarter goes
        dragCorner(preview, 0, h - 1, w / 4f, h - 1);
        d.step("iv_next_button").until(() -> d.top() instanceof EffectsActivity);
        Bitmap cropped = effectsPage(d);
        assertTrue(cropped.getWidth() < page.getWidth());
        // Switching to Original after the crop must keep the cropped width.
        d.item("recyclerEffects", 0).findViewById(R.id.circularImage).performClick();
        d.until(() -> effectsPage(d) != cropped);
        assertEquals("the crop stays", cropped.getWidth(), effectsPage(d).getWidth());

        // Removing the watermark returns the page as it was before the watermark, dropping the
        // crop and the filter too: full width and no pixel changed.
        d.step("txtWatermark");
        assertEquals(page.getWidth(), effectsPage(d).getWidth());
        assertEquals(0, changed(page, effectsPage(d)), 0.001);
    }

    @Test
    public void savedSignatureGoesOnThePage() throws Exception {
        // A 200x80 transparent image with one blue 180x40 block, so only that block can add blue
        // to the page.
        BufferedImage sign = new BufferedImage(200, 80, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = sign.createGraphics();
        g.setColor(new Color(BLUE));
        g.fillRect(10, 20, 180, 40);
        g.dispose();
        RunApp.Driver d = folder(1);
        // Written into the app's Pictures folder once the driver exists, since that folder belongs
        // to this test's app.
        File signature = new File(d.app.getExternalFilesDir("Pictures"), "my signature.png");
        ImageIO.write(sign, "png", signature);

        d.item("recyclerFiles", 0).findViewById(R.id.imgBitmap).performClick();
        d.until(() -> d.top() instanceof EffectsActivity);
        assertFalse(blueOn(effectsPage(d)));
        d.step("txtSignature").until(() -> d.top() instanceof SaveSignatureImageActivity);
        // The import asks the system for content, and d.answer then returns the file's Uri as the
        // picker's result.
        d.step("imgAddSignature").step("txtImportSignature");
        assertEquals(Intent.ACTION_GET_CONTENT, d.lastOutside().getAction());
        d.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(signature)));
        assertEquals(SaveSignatureImageActivity.class, d.top().getClass());
        d.step("imgSave").until(() -> d.top() instanceof EffectsActivity);
        assertTrue(blueOn(effectsPage(d)));
        // Adding the signature must not crop, enlarge or distort the page.
        assertIsThePage(effectsPage(d));

        d.step("btnDone").until(() -> d.top() instanceof FolderContentActivity);
        Bitmap saved = BitmapFactory.decodeFile(folderPages(d).get(0).getFilePath());
        assertTrue(blueOn(saved));
        assertIsThePage(saved);
    }

    /** The 640x480 page of page(), at most its own size and in its proportions: desk to every edge, ink in its place. */
    static void assertIsThePage(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        // The width must be at most 640 and the aspect within 2% of 4:3; 320x240 gives
        // 320*480/(240*640) = 1.
        assertTrue(w + "x" + h, w <= 640 && Math.abs(w * 480.0 / (h * 640.0) - 1) < 0.02);
        // Points one pixel inside the four corners and two edge midpoints must all be desk, so the
        // page reaches every edge uncut.
        for (int[] p : new int[][] {{1, 1}, {w - 2, 1}, {1, h - 2}, {w - 2, h - 2}, {w / 2, 1}, {1, h / 2}})
            assertTrue(Integer.toHexString(b.getPixel(p[0], p[1])), near(DESK, b.getPixel(p[0], p[1])));
        assertTrue(near(RED, ink(b)));
    }

    static boolean blueOn(Bitmap page) {
        // Any share above zero counts, so one blue-like pixel is enough.
        return share(page, BLUE) > 0;
    }
}
