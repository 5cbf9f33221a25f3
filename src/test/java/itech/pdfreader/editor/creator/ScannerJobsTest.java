/*
 * Drives the scanner's capture paths from the main screen to the resulting page folder, OCR screen
 * or toast. The paths are Docs, multiple pages, gallery, PDF import, image to text, ID card,
 * passport and book. Pictures and PDFs are made here with java.awt, iText and PDFBox. `scanner()`
 * points `StandInCamera.IMAGE_PROPERTY` at the picture, and the test answers the gallery and file
 * pickers with `RunApp.Driver.answer`. Results are checked through `folder()`, which asserts the
 * page folder's place and names, `ink()`, which measures dark pixels in a saved page, and
 * `shown()`, which lists the visible scanner controls.
 */
package itech.pdfreader.editor.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.camera.core.StandInCamera;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import itech.pdfreader.editor.creator.model.FileGroupModel;
import itech.pdfreader.editor.creator.model.FileModel;
import itech.pdfreader.editor.creator.ui.ConvertResultActivity;
import itech.pdfreader.editor.creator.ui.CropDocumentActivity;
import itech.pdfreader.editor.creator.ui.EffectsActivity;
import itech.pdfreader.editor.creator.ui.FolderContentActivity;
import itech.pdfreader.editor.creator.ui.MainActivityNew;
import itech.pdfreader.editor.creator.ui.OCRActivity;
import itech.pdfreader.editor.creator.utils.ExtensionFunKt;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J27-J33, the scanner's jobs, from the main screen's camera button, with the camera stand-in seeing
 * an image made here; the test is also the user of the gallery and file pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerJobsTest {

    /** A white 800x600 page with a line of black text, as the camera sees a printed page. */
    static File page(String text) throws IOException {
        // The text is bold 56 px with its baseline at y = 300 from x = 60. An empty string gives a
        // blank page, used where no text or the camera's own picture must be told apart.
        BufferedImage img = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 800, 600);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 56));
        g.drawString(text, 60, 300);
        g.dispose();
        return png(img, "page");
    }

    /** The image as a temporary PNG file, as the camera stand-in reads it. */
    static File png(BufferedImage img, String prefix) throws IOException {
        // `createTempFile` gives each file a unique name. `deleteOnExit` removes it only when the
        // JVM ends, not after each test.
        File f = File.createTempFile(prefix, ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f;
    }

    static final int CARD = 0xe08020;

    /**
     * A photo as the camera sees it with a card held in the middle of a w x h preview: the preview's
     * shape, a grey desk, and an ID-1 card (85.6 x 54) across 80 % of the width, with a line of text.
     */
    static File card(int w, int h) throws IOException {
        // Keeps the preview's aspect at a width of 600 px. A 1080x1920 preview gives 600 * 1920 /
        // 1080 = 1066 px by integer division. `w` must be non-zero, that is a laid-out preview, or
        // the division throws.
        BufferedImage img = new BufferedImage(600, 600 * h / w, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(ScanControlsJobsTest.DESK));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        // The card is 480 px, 80 % of 600, wide and 480 * 54 / 85.6 = 302.8, rounded to 303, px
        // tall. On 600x1066 it is centred at x = 60, y = 381.
        int cw = 480, ch = Math.round(cw * 54 / 85.6f);
        int x = (img.getWidth() - cw) / 2, y = (img.getHeight() - ch) / 2;
        g.setColor(new Color(CARD));
        g.fillRect(x, y, cw, ch);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 20));
        // The label sits 20 px in from the card's left edge, with its baseline 40 px below the
        // top.
        g.drawString("ID CARD", x + 20, y + 40);
        g.dispose();
        return png(img, "card");
    }

    static File pdf(int pages, String userPassword) throws Exception {
        // Writes one "PAGE n" paragraph per page with iText.
        File f = File.createTempFile("doc", ".pdf");
        f.deleteOnExit();
        Document doc = new Document();
        PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(f));
        // With a user password the file gets 128-bit standard encryption with permissions 0, so
        // opening it needs that password. A null password leaves it unencrypted.
        if (userPassword != null)
            writer.setEncryption(userPassword.getBytes(), "owner".getBytes(), 0, PdfWriter.STANDARD_ENCRYPTION_128);
        doc.open();
        for (int i = 1; i <= pages; i++) {
            doc.newPage();
            doc.add(new Paragraph("PAGE " + i));
        }
        doc.close();
        return f;
    }

    /** The main screen as the first run leaves it (StartFlowTest walks there), then its camera button. */
    static RunApp.Driver scanner(File seen) {
        // Sets the picture `StandInCamera` returns. Tests change the property later to alter what
        // the next shot sees.
        System.setProperty(StandInCamera.IMAGE_PROPERTY, seen.getPath());
        RunApp.Driver d = new RunApp.Driver();
        // The `fromSplash` extra opens the main screen as after the start flow. `settle` lets it
        // finish before the camera button `ivCamera_new` is tapped.
        d.open(new Intent(d.app, MainActivityNew.class).putExtra("fromSplash", true));
        d.settle();
        return d.step("ivCamera_new");
    }

    /** Clicks, then lets the app work (some of it on worker threads) until that screen is on top. */
    static void to(RunApp.Driver d, String step, Class<? extends Activity> screen) {
        // `until` keeps the app running until an instance of that activity class is on top.
        d.step(step).until(() -> screen.isInstance(d.top()));
    }

    static String text(RunApp.Driver d, String id) {
        return ((TextView) d.view(id)).getText().toString();
    }

    /** The page folder on the top screen: a new folder under Files, named as its title says, holding the pages. */
    static List<FileModel> folder(RunApp.Driver d) {
        // Asserts that the folder sits directly in the external `Files` dir. Its directory name,
        // the group name and the title text must match, and the page count must equal the list
        // size. Every page file must lie directly in the folder. The list is returned for count
        // and ink checks.
        FileGroupModel group = ((FolderContentActivity) d.top()).getFileGroupModel();
        File dir = new File(group.getPath());
        assertEquals(d.app.getExternalFilesDir("Files"), dir.getParentFile());
        assertEquals(dir.getName(), group.getName());
        assertEquals(group.getName(), text(d, "txtTitle"));
        assertEquals(group.getFileList().size(), group.getNumOfPages());
        for (FileModel f : group.getFileList()) assertEquals(dir, new File(f.getFilePath()).getParentFile());
        return group.getFileList();
    }

    /** Share of dark pixels in an image file: a line of text on a white page gives about 1 %, a blank page none. */
    static double ink(FileModel page) {
        // Reads only the low byte, the blue channel, of each sampled pixel, and counts it as dark
        // below 96. Every second pixel each way is sampled, then multiplied by 4: for 800x600,
        // 4800 dark samples give 4800 * 4 / 480000 = 0.04.
        Bitmap b = BitmapFactory.decodeFile(page.getFilePath());
        int dark = 0;
        for (int y = 0; y < b.getHeight(); y += 2)
            for (int x = 0; x < b.getWidth(); x += 2)
                if ((b.getPixel(x, y) & 0xff) < 96) dark++;
        return dark * 4.0 / (b.getWidth() * b.getHeight());
    }

    @Test
    public void j27DocsCaptureGoesThroughCropAndEffectsIntoAPageFolder() throws IOException {
        // The Docs path runs shutter, crop, effects, done. It ends in a one-page folder whose page
        // keeps more than 0.5 % ink.
        RunApp.Driver d = scanner(page("HELLO SCAN"));
        d.step("tap:Docs");
        to(d, "fabCamera", CropDocumentActivity.class);
        to(d, "iv_next_button", EffectsActivity.class);
        to(d, "btnDone", FolderContentActivity.class);
        List<FileModel> pages = folder(d);
        assertEquals(1, pages.size());
        assertTrue(ink(pages.get(0)) > 0.005);
    }

    @Test
    public void j28MultiplePagesGoTogetherIntoOneFolder() throws IOException {
        RunApp.Driver d = scanner(page("PAGE"));
        // In multiple-pages mode each shutter press adds a capture to `txtCountImages`. `imgNext`
        // then builds a single folder from them.
        d.step("tap:Docs").step("txtMultiplePages").step("fabCamera").step("fabCamera");
        assertEquals("2", text(d, "txtCountImages"));
        to(d, "imgNext", FolderContentActivity.class);
        List<FileModel> pages = folder(d);
        assertEquals(2, pages.size());
        // the folder is named after the first page's file, up to its first dot
        String first = pages.get(0).getFileName();
        assertEquals(first.substring(0, first.indexOf('.')), text(d, "txtTitle"));
    }

    @Test
    public void j29GalleryImageGoesThroughCropAndEffectsIntoAPageFolder() throws IOException {
        RunApp.Driver d = scanner(page(""));
        d.step("tap:Docs").step("txtGallery");
        // The gallery button sends a chooser whose `EXTRA_INTENT` is a `GET_CONTENT` request for
        // images. `answer` returns a file Uri as the picked image.
        Intent picker = d.lastOutside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        d.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(page("GALLERY"))));
        d.until(() -> d.top() instanceof CropDocumentActivity);
        to(d, "iv_next_button", EffectsActivity.class);
        to(d, "btnDone", FolderContentActivity.class);
        List<FileModel> pages = folder(d);
        assertEquals(1, pages.size());
        assertTrue(ink(pages.get(0)) > 0.005); // the gallery's page, not the blank one the camera sees
    }

    @Test
    public void j30PdfPagesBecomeAPageFolderAndAPasswordProtectedOrEmptyPdfIsRefused() throws Exception {
        RunApp.Driver d = scanner(page("PAGE"));
        d.step("tap:Docs").step("txtFiles");
        assertEquals("application/pdf", ((Intent) d.lastOutside().getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // A password-protected PDF is refused with the `file_password_protected` toast, and the
        // main screen stays on top.
        d.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf(1, "secret"))));
        d.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(d.app.getString(R.string.file_password_protected), ShadowToast.getTextOfLatestToast());
        assertTrue(d.top() instanceof MainActivityNew);

        // a PDF with no pages gives no page images: the user is told so
        File empty = File.createTempFile("empty", ".pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.save(empty);
        }
        // Each import taps `txtFiles` again, because the previous one ended back on the main
        // screen.
        d.step("txtFiles").answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(empty)));
        // Waits for this exact text, not just any toast, because the password toast stays the
        // latest until the new one shows.
        d.until(() -> d.app.getString(R.string.something_went_wrong_please_try_again).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(d.top() instanceof MainActivityNew);

        // A readable three-page PDF becomes a three-page folder.
        d.step("txtFiles").answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf(3, null))));
        d.until(() -> d.top() instanceof FolderContentActivity);
        assertEquals(3, folder(d).size());
    }

    @Test
    public void j31ImageToTextShowsTheTextToCopyShareAndSave() throws Exception {
        // The OCR result must read exactly the drawn text.
        RunApp.Driver d = scanner(page("HELLO WORLD"));
        // Image to text is the tab the scanner opens on
        to(d, "fabCamera", CropDocumentActivity.class);
        to(d, "iv_next_button", OCRActivity.class);
        assertEquals("HELLO WORLD", text(d, "txtResult"));

        // the user corrects the text; copy, share and save take it as it stands
        d.step("txtEdit").step("type:txtResult=HELLO THERE");
        // Copy puts the edited text in the clipboard's primary clip.
        d.step("txtCopy");
        ClipboardManager clipboard = d.app.getSystemService(ClipboardManager.class);
        assertEquals("HELLO THERE", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        d.step("txtShare");
        // Share goes out as a chooser wrapping an ACTION_SEND with the edited text.
        Intent shared = d.lastOutside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("HELLO THERE", shared.getStringExtra(Intent.EXTRA_TEXT));
        // Save writes a single `.txt` file with the edited text into the external `Text` folder.
        // The check expects nothing else there from this test.
        to(d, "btnSave", ConvertResultActivity.class);
        File[] saved = d.app.getExternalFilesDir("Text").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".txt"));
        assertEquals("HELLO THERE", new String(Files.readAllBytes(saved[0].toPath())));
        // `tvFilePath` is polled, because it may be filled after the result screen opens.
        d.until(() -> text(d, "tvFilePath").startsWith(d.app.getExternalFilesDir("Text").getPath()));
    }

    @Test
    public void j31AnImageWithoutTextSaysNoTextFound() throws IOException {
        // On a blank page, OCR finds nothing: the `no_text_found` toast shows and the main screen
        // stays.
        RunApp.Driver d = scanner(page(""));
        to(d, "fabCamera", CropDocumentActivity.class);
        d.step("iv_next_button").until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(d.app.getString(R.string.no_text_found), ShadowToast.getTextOfLatestToast());
        assertTrue(d.top() instanceof MainActivityNew);
    }

    @Test
    public void j32IdCardSingleSideIsCutOutAndPassportTakesTwoSides() throws IOException {
        RunApp.Driver d = scanner(page("ID CARD"));
        d.step("tap:ID card");
        View preview = d.view("viewFinder");
        // The card picture is made only after the ID tab shows, because it needs `viewFinder`'s
        // laid-out width and height.
        System.setProperty(StandInCamera.IMAGE_PROPERTY, card(preview.getWidth(), preview.getHeight()).getPath());
        to(d, "fabCamera", CropDocumentActivity.class);
        to(d, "iv_next_button", EffectsActivity.class);
        to(d, "btnDone", FolderContentActivity.class);
        List<FileModel> single = folder(d);
        assertEquals(1, single.size());
        // the card's frame is cut out of the picture: a landscape ID-1 page that is the card
        Bitmap saved = BitmapFactory.decodeFile(single.get(0).getFilePath());
        double aspect = saved.getWidth() / (double) saved.getHeight();
        // ID-1 is 85.6 / 54 ≈ 1.585, and 1.45..1.72 allows for cropping slack. Over 80 % of the
        // sampled pixels must match `CARD`, so little desk remains.
        assertTrue(saved.getWidth() + "x" + saved.getHeight(), aspect > 1.45 && aspect < 1.72);
        assertTrue(ScanControlsJobsTest.share(saved, CARD) > 0.8);

        // The passport starts on the front-side label. After one shot it shows the back side with
        // one capture. The second shot goes straight to a two-page folder.
        d.step("imgBack").step("txtPassportSide");
        assertEquals(d.app.getString(R.string.front_side), text(d, "txtIdCard"));
        d.step("fabCamera");
        assertEquals(d.app.getString(R.string.back_side), text(d, "txtIdCard"));
        assertEquals("1", text(d, "txtCountImages"));
        to(d, "fabCamera", FolderContentActivity.class);
        List<FileModel> sides = folder(d);
        assertEquals(2, sides.size());
        assertTrue(ink(sides.get(0)) > 0.005 && ink(sides.get(1)) > 0.005);
        // another ID mode starts with no pages: the passport's two sides are not carried over
        d.step("imgBack").step("txtDoubleSide");
        assertEquals("0", text(d, "txtCountImages"));
    }

    @Test
    public void j33BookPagesGoTogetherIntoOneFolder() throws IOException {
        RunApp.Driver d = scanner(page("BOOK"));
        // Book mode counts each shot, and `until` waits for the count to update before the next
        // press.
        d.step("tap:Book").step("fabCamera");
        d.until(() -> "1".equals(text(d, "txtCountImages")));
        d.step("fabCamera");
        d.until(() -> "2".equals(text(d, "txtCountImages")));
        to(d, "imgNext", FolderContentActivity.class);
        assertEquals(2, folder(d).size());
    }

    /** Each tab shows its own controls, from the first one the scanner opens on; a switch drops what was captured. */
    @Test
    public void tabsShowTheirControlsAndSwitchingDropsCaptures() throws IOException {
        RunApp.Driver d = scanner(page("PAGE"));
        // Image to text, the opening tab, shows only the gallery control. Docs adds the files and
        // multiple-pages controls, below the shutter.
        assertEquals(List.of("txtGallery"), shown(d));
        d.step("tap:Docs");
        assertEquals(List.of("txtGallery", "txtFiles", "txtMultiplePages"), shown(d));
        assertTrue("below the shutter", d.view("txtFiles").getTop() >= d.view("fabCamera").getBottom());
        d.step("txtMultiplePages").step("fabCamera");
        // After a multiple-pages capture only the back and forward controls show.
        assertEquals(List.of("txtBack", "forwardLayout"), shown(d));
        assertEquals("1", text(d, "txtCountImages"));
        d.step("txtBack"); // back leaves multi-page mode and drops the capture
        assertEquals(List.of("txtGallery", "txtFiles", "txtMultiplePages"), shown(d));
        assertEquals("0", text(d, "txtCountImages"));

        // Switching to ID card after a capture resets the count to 0.
        d.step("txtMultiplePages").step("fabCamera").step("tap:ID card");
        assertEquals(List.of("idCardLayout"), shown(d));
        assertEquals("0", text(d, "txtCountImages"));
        d.step("tap:Book");
        assertEquals(List.of("bookLayout"), shown(d));
        d.step("tap:QR code");
        // The QR tab shows only the overlay and hides the shutter.
        assertEquals(List.of("overlay"), shown(d));
        assertFalse(d.view("fabCamera").isShown());
        d.step("tap:Image to text");
        assertEquals(List.of("txtGallery"), shown(d));
    }

    /** The home screen's tools open the scanner on their own tab; its close button goes back home. */
    @Test
    public void homeToolsOpenTheScannerOnTheirTab() throws IOException {
        // `scanner()` is not used, because each home tool opens the scanner itself. The picture
        // property is still set first.
        System.setProperty(StandInCamera.IMAGE_PROPERTY, page("PAGE").getPath());
        RunApp.Driver d = new RunApp.Driver();
        d.open(new Intent(d.app, MainActivityNew.class).putExtra("fromSplash", true));
        d.settle();
        d.step("tvImagesToPdf");
        assertEquals(List.of("txtGallery", "txtFiles", "txtMultiplePages"), shown(d));
        // Close returns home, so the next tool can be tapped.
        d.step("imgClose").step("tvScanId");
        assertEquals(List.of("idCardLayout"), shown(d));
        d.step("imgClose").step("tvImageToText");
        assertEquals(List.of("txtGallery"), shown(d));
    }

    static List<String> shown(RunApp.Driver d) {
        // Checks a fixed id list in a fixed order, so the result follows this list rather than
        // screen order. `isShown` is true only when the view and all its ancestors are visible.
        List<String> shown = new ArrayList<>();
        for (String id : List.of("txtBack", "txtGallery", "txtFiles", "txtMultiplePages", "forwardLayout", "idCardLayout",
                "bookLayout", "overlay")) {
            if (d.view(id).isShown()) shown.add(id);
        }
        return shown;
    }

    /** A new folder takes the name asked for, or the first free one with a number after it. */
    @Test
    public void pageFoldersGetTheFirstFreeName() throws IOException {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // The callback gets the created directory's path and name. Three calls asking for
            // "scan" yield "scan", "scan1" and "scan2".
            ExtensionFunKt.createFileFolder(app, "scan", (path, name) -> {
                assertTrue(new File(path).isDirectory());
                assertEquals(name, new File(path).getName());
                names.add(name);
                return kotlin.Unit.INSTANCE;
            });
        }
        assertEquals(List.of("scan", "scan1", "scan2"), names);

        // the pages' folder is named after the first page's file up to its first dot, and the pages move in
        File temp = app.getExternalFilesDir(".temp");
        ArrayList<FileModel> pages = new ArrayList<>();
        for (String name : List.of("scan.1.png", "scan.2.png")) {
            File f = new File(temp, name);
            Files.write(f.toPath(), name.getBytes());
            pages.add(new FileModel(name, f.getPath(), 0, 0, "image/png", null));
        }
        FileGroupModel[] made = new FileGroupModel[1];
        // The array carries the `FileGroupModel` out of the lambda. It is read right after the
        // call, so the check needs the callback to have run by then.
        ExtensionFunKt.createFolderAndSendToContentActivity(app, pages, g -> {
            made[0] = g;
            return kotlin.Unit.INSTANCE;
        });
        assertEquals("scan3", made[0].getName());
        assertEquals(2, made[0].getNumOfPages());
        // The page entries now point into the new folder, and the moved file keeps its contents.
        assertEquals(new File(app.getExternalFilesDir("Files"), "scan3/scan.2.png").getPath(), pages.get(1).getFilePath());
        assertEquals("scan.2.png", new String(Files.readAllBytes(new File(pages.get(1).getFilePath()).toPath())));
    }
}
