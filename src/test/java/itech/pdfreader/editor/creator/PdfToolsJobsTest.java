/*
 * Builds PDFs with PDFBox on shared storage and drives the main screen's merge, compress, lock and
 * add-signature tools through RunApp.Driver. It then reads back the files each tool writes. pdf
 * writes one line of Helvetica text per page, photoPdf a large image page and lockedPdf a copy
 * that needs a user password. pageTexts gives the trimmed text of each page, so contents and order
 * can be compared. The locked result is read with iText, which reports a missing password as
 * BadPasswordException.
 */
package itech.pdfreader.editor.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import itech.pdfreader.editor.creator.ui.MergePdfActivity;
import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import itech.pdfreader.editor.creator.model.FileGroupModel;
import itech.pdfreader.editor.creator.model.FileModel;
import itech.pdfreader.editor.creator.ui.ConvertResultActivity;
import itech.pdfreader.editor.creator.ui.FolderContentActivity;
import itech.pdfreader.editor.creator.ui.MainActivityNew;
import itech.pdfreader.editor.creator.ui.PdfConvertActivity;
import itech.pdfreader.editor.creator.ui.PdfPasswordActivity;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J20 merge, J21 compress, J25 lock with a password, J26 sign an existing PDF: from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PdfToolsJobsTest {

    /** A PDF on the device's shared storage with one page per text. */
    static File pdf(String name, String... pages) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), "Documents/" + name);
        f.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            // No texts gives a document without pages, as empty.pdf uses.
            for (String text : pages) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(PDType1Font.HELVETICA, 24);
                    // The text baseline sits 72 points from the left and 700 up from the bottom of
                    // the default page.
                    cs.newLineAtOffset(72, 700);
                    cs.showText(text);
                    cs.endText();
                }
            }
            doc.save(f);
        }
        return f;
    }

    /** A one-page PDF holding a large lossless photo-like image under a line of text. */
    static File photoPdf(String name) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), "Documents/" + name);
        f.getParentFile().mkdirs();
        BufferedImage img = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        // A fixed seed makes the noise, and with it the file size, the same on every run.
        Random r = new Random(7);
        for (int y = 0; y < 600; y++) {
            // Red rises with x and green with y, each as x/3 or y/3 up to 199, with 0 to 63 of
            // random blue added. This makes the image compress poorly without loss.
            for (int x = 0; x < 600; x++) img.setRGB(x, y, ((x / 3) << 16) | ((y / 3) << 8) | r.nextInt(64));
        }
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                // Lossless encoding keeps the image large, leaving room for the compressor to
                // halve the file.
                cs.drawImage(LosslessFactory.createFromImage(doc, img), 72, 72, 400, 400);
                cs.beginText();
                cs.setFont(PDType1Font.HELVETICA, 24);
                cs.newLineAtOffset(72, 700);
                cs.showText("Holiday photo");
                cs.endText();
            }
            doc.save(f);
        }
        return f;
    }

    /** A PDF that opens only with a user password. */
    static File lockedPdf(String name) throws IOException {
        File f = pdf(name, "Secret page");
        try (PDDocument doc = PDDocument.load(f)) {
            // The user password opens the file and the owner password holds the permissions; the
            // protected copy replaces the plain file.
            doc.protect(new StandardProtectionPolicy("owner", "user", new AccessPermission()));
            doc.save(f);
        }
        return f;
    }

    static List<String> pageTexts(File f) throws IOException {
        List<String> texts = new ArrayList<>();
        try (PDDocument doc = PDDocument.load(f)) {
            PDFTextStripper s = new PDFTextStripper();
            for (int p = 1; p <= doc.getNumberOfPages(); p++) {
                // Setting start and end to the same page limits the stripper to that page.
                s.setStartPage(p);
                s.setEndPage(p);
                texts.add(s.getText(doc).trim());
            }
        }
        return texts;
    }

    @Test
    public void mergeJoinsTheSelectedPdfsInOrderIntoTheMergerFolderAndRecents() throws Exception {
        pdf("first.pdf", "First one", "First two");
        pdf("second.pdf", "Second one");
        RunApp.Driver d = FilesJobsTest.start().step("tvMergeToPdf");
        assertEquals(MergePdfActivity.class, d.top().getClass());
        assertFalse("a full list has no placeholder", d.view("tvPlaceHolder").isShown());
        assertFalse("no spinner before merging", d.view("progressBar").isShown());
        // one file is not enough
        d.step("tap:first.pdf").step("btnMerge");
        assertEquals("select files first", ShadowToast.getTextOfLatestToast());
        d.step("tap:second.pdf").step("btnMerge");
        // Settles up to ten times, stopping once the result dialog appears.
        for (int i = 0; i < 10 && d.dialog() == null; i++) d.settle();
        File[] merged = d.app.getExternalFilesDir("PDFMerger").listFiles();
        assertEquals(1, merged.length);
        // The merged file keeps selection order: both pages of first.pdf, then second.pdf.
        assertEquals(List.of("First one", "First two", "Second one"), pageTexts(merged[0]));
        // button1 is the dialog's positive button, and it leads to the Recent tab, which must list
        // the merged file.
        d.step("button1");
        assertEquals(R.id.recentFragment, d.<BottomNavigationView>view("bottomNav").getSelectedItemId());
        assertTrue(d.shows(merged[0].getName()));
    }

    @Test // the compressor decodes and re-encodes the page images
    public void compressWritesASmallerCopyToThePdfCompressorFolderAndShowsTheResult() throws Exception {
        File original = photoPdf("photo.pdf");
        RunApp.Driver d = FilesJobsTest.start().step("tvCompressPdf");
        assertEquals(PdfConvertActivity.class, d.top().getClass());
        ConvertJobsTest.selectPdf(d, "photo.pdf");
        d.step("btnConvert");
        // Waits up to ten settles for the result screen.
        for (int i = 0; i < 10 && !(d.top() instanceof ConvertResultActivity); i++) d.settle();
        assertEquals(ConvertResultActivity.class, d.top().getClass());
        assertTrue(d.shows(d.app.getString(R.string.file_compressed_successfully)));
        File compressed = new File(d.app.getExternalFilesDir("PdfCompressor"), "photo.pdf");
        // The copy must be non-empty and smaller than half the original.
        assertTrue(compressed.length() > 0 && compressed.length() < original.length() / 2);
        // The page text survives the re-encoding.
        assertEquals(List.of("Holiday photo"), pageTexts(compressed));
    }

    @Test
    public void lockChecksTheFormThenWritesACopyToPdfLockThatOpensOnlyWithThePassword() throws Exception {
        pdf("report.pdf", "Quarterly report");
        RunApp.Driver d = FilesJobsTest.start().step("moreFragment").step("pdfPassword");
        assertEquals(PdfPasswordActivity.class, d.top().getClass());
        d.step("btnSelectPdf").step("tap:report.pdf").step("btnCreatePassword");
        // Empty password fields are refused first.
        assertEquals(d.app.getString(R.string.please_fill_all_fields), ShadowToast.getTextOfLatestToast());
        // The confirmation differs by one character, s3cre7, so the mismatch toast follows.
        d.step("type:edtPassword=s3cret").step("type:edtConfirmPassword=s3cre7").step("btnCreatePassword");
        assertEquals(d.app.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast());
        d.step("type:edtConfirmPassword=s3cret").step("btnCreatePassword");
        assertEquals(d.app.getString(R.string.now_file_is_password_protected), ShadowToast.getTextOfLatestToast());
        // The locked copy is named locked_ plus the source name, under PDF Reader/PdfLock.
        File locked = new File(Environment.getExternalStorageDirectory(), "PDF Reader/PdfLock/locked_report.pdf");
        // Opening without a password fails, while the user password lets the page text be read
        // back.
        assertThrows(BadPasswordException.class, () -> new PdfReader(locked.getPath()));
        PdfReader reader = new PdfReader(locked.getPath(), "s3cret".getBytes());
        assertEquals("Quarterly report", PdfTextExtractor.getTextFromPage(reader, 1).trim());
        reader.close();
        assertTrue(d.shows("locked_report.pdf"));
        // the locked copy can't be locked again: the failure toast, the dialog gone, the screen goes on
        d.step("btnSelectPdf").step("tap:locked_report.pdf");
        d.step("type:edtPassword=again").step("type:edtConfirmPassword=again").step("btnCreatePassword");
        // Settles until the dialog closes, at most ten times.
        for (int i = 0; i < 10 && d.dialog() != null; i++) d.settle();
        assertEquals(d.app.getString(R.string.something_went_wrong_please_try_again), ShadowToast.getTextOfLatestToast());
        assertNull(d.dialog());
        assertEquals(PdfPasswordActivity.class, d.top().getClass());
    }

    @Test
    public void addSignatureFromTheFileMenuOpensThePagesAsImagesInAFolder() throws Exception {
        pdf("contract.pdf", "Page one", "Page two", "Page three");
        RunApp.Driver d = FilesJobsTest.start().step("options").step("tvAddSignature");
        for (int i = 0; i < 5 && !(d.top() instanceof FolderContentActivity); i++) d.settle();
        FileGroupModel group = ((FolderContentActivity) d.top()).getFileGroupModel();
        assertEquals(3, group.getNumOfPages());
        // distinct and the filter together require three different, non-empty files under the
        // folder's path.
        assertEquals(3, group.getFileList().stream().map(FileModel::getFilePath).distinct()
                .filter(path -> new File(path).length() > 0 && path.startsWith(group.getPath())).count());
    }

    @Test
    public void addSignatureToAPdfWithoutPagesEndsTheSpinnerWithAMessage() throws Exception {
        // No texts are given, so this PDF has no pages.
        pdf("empty.pdf");
        RunApp.Driver d = FilesJobsTest.start().step("options").step("tvAddSignature");
        assertNull(d.dialog());
        assertEquals(d.app.getString(R.string.something_went_wrong_please_try_again), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivityNew.class, d.top().getClass());
    }

    @Test
    public void aLockedPdfIsRefusedBySignCompressAndMerge() throws Exception {
        lockedPdf("locked.pdf");
        RunApp.Driver d = FilesJobsTest.start().step("options").step("tvAddSignature");
        assertEquals(d.app.getString(R.string.file_password_protected), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivityNew.class, d.top().getClass());

        pdf("open.pdf", "Open page");
        d.step("tvCompressPdf").step("btnSelectPdf").step("tap:locked.pdf").step("btnConvert");
        assertEquals(d.app.getString(R.string.encrypted_pdf), ShadowToast.getTextOfLatestToast());
        assertEquals(PdfConvertActivity.class, d.top().getClass());
        // File.length is 0 for a missing file, so nothing was written under that name.
        assertEquals(0, new File(d.app.getExternalFilesDir("PdfCompressor"), "locked.pdf").length());

        d.step("back").step("tvMergeToPdf").step("tap:locked.pdf").step("tap:open.pdf").step("btnMerge");
        // The toast lists each refused name followed by a comma, inside brackets.
        assertEquals("Could not add some files as they were password protected[locked.pdf,]", ShadowToast.getTextOfLatestToast());
        assertEquals(MergePdfActivity.class, d.top().getClass());
        // After the refusal the spinner is hidden and no dialog remains.
        assertFalse("the spinner stops", d.view("progressBar").isShown());
        assertNull(d.dialog());
    }
}
