/*
 * Robolectric tests for the conversion screens against ConvertServer, which is started in the test
 * JVM. PDF to Word and Word to PDF each pick a file, upload it, wait for ConvertResultActivity and
 * read back the converted text from the PdfConvertor folder. Other tests cover the result screen's
 * open, share and home actions, and the refusals: an oversized or locked PDF, a picked file
 * deleted before Convert, a failed download, and a second conversion while one runs. Files come
 * from the PdfToolsJobsTest and FilesJobsTest helpers, and the app is driven through named
 * RunApp.Driver steps.
 */
package itech.pdfreader.editor.creator;

import static itech.pdfreader.editor.creator.FilesJobsTest.start;
import static itech.pdfreader.editor.creator.PdfToolsJobsTest.lockedPdf;
import static itech.pdfreader.editor.creator.PdfToolsJobsTest.pageTexts;
import static itech.pdfreader.editor.creator.PdfToolsJobsTest.pdf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import convertserver.ConvertServer;
import itech.pdfreader.editor.creator.model.EnumType;
import itech.pdfreader.editor.creator.services.UploadingFileService;
import itech.pdfreader.editor.creator.ui.ConvertResultActivity;
import itech.pdfreader.editor.creator.ui.DocumentConvertActivity;
import itech.pdfreader.editor.creator.ui.MainActivityNew;
import itech.pdfreader.editor.creator.ui.PdfConvertActivity;
import itech.pdfreader.editor.creator.ui.PdfActivity;
import itech.pdfreader.editor.creator.utils.ExtensionFunKt;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.security.Provider;
import java.security.Security;
import java.util.List;
import javax.net.ssl.SSLContext;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J22 PDF -> Word, J23 Word -> PDF through the conversion server stand-in, J24 the result screen. */
@RunWith(RobolectricTestRunner.class)
public class ConvertJobsTest {

    /**
     * Runs once before the class. The failed-download test calls it again so that the server and
     * the TLS warm-up come back after it stops the server.
     */
    @BeforeClass
    public static void server() throws Exception {
        ConvertServer.start(8443); // R.string.baseurl
        // The server's TLS (the JDK's) sets up its signature schemes once per JVM, from the JDK's own
        // providers: Conscrypt, which Robolectric puts first, cannot describe all of them.
        Provider conscrypt = Security.getProvider("Conscrypt");
        // Conscrypt is removed only for the one warm-up call below. The finally block puts it back
        // at position 1, so Robolectric's ordering returns even if creating the engine throws.
        Security.removeProvider("Conscrypt");
        try {
            SSLContext.getDefault().createSSLEngine();
        } finally {
            // getProvider gives null when Conscrypt was not registered, and then nothing is put
            // back.
            if (conscrypt != null) Security.insertProviderAt(conscrypt, 1);
        }
    }

    /**
     * Settles up to 20 times until the top screen is an instance of the class, then asserts the
     * exact class, so a subclass on top would still fail.
     */
    static void await(RunApp.Driver d, Class<?> screen) {
        for (int i = 0; i < 20 && !screen.isInstance(d.top()); i++) d.settle();
        assertEquals(screen, d.top().getClass());
    }

    /**
     * Exactly one file must sit in PdfConvertor, so each test's conversion has to be the only
     * output there.
     */
    static File converted(RunApp.Driver d) {
        File[] out = d.app.getExternalFilesDir("PdfConvertor").listFiles();
        assertEquals(1, out.length);
        return out[0];
    }

    /** The user picks the PDF: the select control is in view before, the chosen name after. */
    static void selectPdf(RunApp.Driver d, String name) {
        View select = d.view("btnSelectPdf");
        // The control must be shown and laid out with a nonzero height, not merely present in the
        // view hierarchy.
        assertTrue(select.isShown() && select.getHeight() > 0);
        d.step("btnSelectPdf").step("tap:" + name);
        TextView chosen = d.view("tvSelectedPdfName");
        assertTrue(chosen.isShown() && chosen.getWidth() > 0);
        assertEquals(name, chosen.getText().toString());
    }

    /** The user picks a file through the pick control, the file is gone before Convert: the message, the dialog gone. */
    static void convertGone(RunApp.Driver d, String pick, File gone) {
        d.step(pick).step("tap:" + gone.getName());
        // The file is deleted after it is picked and before Convert, so the app holds a path that
        // no longer exists.
        assertTrue(gone.delete());
        d.step("btnConvert");
        assertEquals(d.app.getString(R.string.something_went_wrong_please_try_again), ShadowToast.getTextOfLatestToast());
        // No dialog is left showing after the failure.
        assertNull(d.dialog());
    }

    @Test
    public void pdfToWordUploadsConvertsAndDownloadsIntoPdfConvertor() throws Exception {
        pdf("report.pdf", "Quarterly report", "Second page");
        RunApp.Driver d = start().step("moreFragment").step("pdfToWord");
        selectPdf(d, "report.pdf");
        d.step("btnConvert");
        await(d, ConvertResultActivity.class);
        assertTrue(d.shows(d.app.getString(R.string.file_converted_successfully)));
        File docx = converted(d);
        assertTrue(docx.getName().endsWith(".docx"));
        // The assertion message is the extracted text, so a failure shows what the .docx actually
        // held.
        try (XWPFWordExtractor x = new XWPFWordExtractor(new XWPFDocument(new FileInputStream(docx)))) {
            assertTrue(x.getText(), x.getText().contains("Quarterly report") && x.getText().contains("Second page"));
        }
    }

    @Test
    public void wordToPdfUploadsConvertsAndDownloadsIntoPdfConvertor() throws Exception {
        File letter = new File(Environment.getExternalStorageDirectory(), "Documents/letter.docx");
        letter.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(letter)) {
            doc.createParagraph().createRun().setText("Dear reader");
            doc.write(out);
        }
        File gone = new File(letter.getParentFile(), "gone.docx");
        // A copy of the letter, used for the picked-then-deleted case before the real conversion.
        Files.copy(letter.toPath(), gone.toPath());
        RunApp.Driver d = start().step("moreFragment").step("wordToPdf");
        assertEquals(DocumentConvertActivity.class, d.top().getClass());
        // a picked file that is gone when converting fails with a message; the next one converts
        convertGone(d, "cvSelectWord", gone);
        // After the failed attempt the same screen accepts a new pick through cvResultLayout.
        d.step("cvResultLayout").step("tap:letter.docx").step("btnConvert");
        await(d, ConvertResultActivity.class);
        File pdf = converted(d);
        assertTrue(pdf.getName().endsWith(".pdf"));
        // pageTexts gives one string per page, so this asserts a single page holding exactly that
        // text.
        assertEquals(List.of("Dear reader"), pageTexts(pdf));
    }

    @Test
    public void aFailedDownloadEndsTheConversionWithTheFailureMessage() throws Exception {
        pdf("report.pdf", "Quarterly report");
        RunApp.Driver d = start().step("moreFragment").step("pdfToWord");
        selectPdf(d, "report.pdf");
        // Clicked directly. The loop below then advances time in 50 ms slices and runs services
        // until the download service is next.
        d.view("btnConvert").performClick();
        // the server goes away once it has converted, before the download
        Intent next = null;
        // Runs up to 600 rounds of 50 ms, which is 30 s of idle time. Each round runs pending
        // services and peeks at the next started one, and the loop stops once that is
        // DownloadFileService, meaning the upload and conversion are done. The null check comes
        // first so that getComponent is never called on a null intent.
        for (int i = 0; i < 600 && (next == null || !next.getComponent().getClassName().endsWith("DownloadFileService")); i++) {
            d.idle(50);
            d.runServices();
            next = shadowOf(d.app).peekNextStartedService();
        }
        // The server is stopped before the download can reach it, and the finally block restarts
        // it for the tests that follow.
        ConvertServer.stop();
        try {
            d.settle();
        } finally {
            server();
        }
        assertEquals("Something went wrong, Please try again!", ShadowToast.getTextOfLatestToast());
        assertEquals(PdfConvertActivity.class, d.top().getClass());
        assertNull(d.dialog());
    }

    @Test
    public void resultScreenOpensSharesAndGoesHome() throws Exception {
        // A finished conversion is set up by copying a PDF into the app's converted folder, under
        // the name the result screen is then opened with.
        File result = new File(ExtensionFunKt.getConvertedFolderPath(RuntimeEnvironment.getApplication()), "Converted_1.pdf");
        Files.copy(pdf("source.pdf", "Converted text").toPath(), result.toPath());
        RunApp.Driver d = start();
        ExtensionFunKt.openConvertResultScreen(d.top(), result.getName(), EnumType.Convertor);
        d.settle();
        d.step("tvOpen");
        assertEquals(PdfActivity.class, d.top().getClass());
        d.step("back").step("tvShare");
        // d.outside holds intents sent out of the app. The last one carries the actual ACTION_SEND
        // intent in EXTRA_INTENT, as a chooser does.
        Intent share = d.outside.get(d.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(result.getName()));
        d.step("imgHome");
        assertEquals(MainActivityNew.class, d.top().getClass());
        // Going home leaves only the main screen on the stack.
        assertEquals(1, d.screens.size());
    }

    @Test
    public void conversionRefusesOver30MbAndLockedPdfsAndRunsOneAtATime() throws Exception {
        try (RandomAccessFile big = new RandomAccessFile(pdf("big.pdf", "Big"), "rw")) {
            // 30,000,001 bytes, one byte past 30,000,000. Only the length grows; the PDF content
            // stays at the start of the file.
            big.setLength(30_000_001);
        }
        lockedPdf("locked.pdf");
        File gone = pdf("gone.pdf", "Gone");
        pdf("report.pdf", "Quarterly report");
        RunApp.Driver d = start().step("moreFragment").step("pdfToWord");
        d.step("btnSelectPdf").step("tap:big.pdf").step("btnConvert");
        assertEquals(d.app.getString(R.string.file_size_should_not_be), ShadowToast.getTextOfLatestToast());
        // The size check rejects the file before any service is started.
        assertTrue(d.services.isEmpty());

        // the server refuses a locked PDF; the screen stays, nothing is saved, a new conversion may start
        d.step("pdfResultLayout").step("tap:locked.pdf").step("btnConvert");
        // Waits up to 10 settles for the progress dialog to close after the server refuses the
        // file.
        for (int i = 0; i < 10 && d.dialog() != null; i++) d.settle();
        assertEquals(PdfConvertActivity.class, d.top().getClass());
        assertNull(d.dialog());
        // Nothing is written into PdfConvertor for the refused file.
        assertEquals(0, d.app.getExternalFilesDir("PdfConvertor").list().length);

        // a picked file that is gone when converting fails with a message; later ones run
        convertGone(d, "pdfResultLayout", gone);

        // a second conversion asked for while one runs gets the alert and starts nothing
        d.step("pdfResultLayout").step("tap:report.pdf");
        d.view("btnConvert").performClick();
        // Polls in 50 ms steps, up to 300 times (15 s), until the upload service is requested. It
        // then runs that service so its in-progress flag is set.
        for (int i = 0; i < 300 && shadowOf(d.app).peekNextStartedService() == null; i++) d.idle(50);
        d.runServices();
        assertTrue(UploadingFileService.Companion.isInProgress());
        // another download finishing on the device leaves the upload running
        d.app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 99L));
        d.idle(100);
        d.view("btnConvert").performClick();
        d.idle(100);
        assertTrue(d.shows(d.app.getString(R.string.already_file_conversion_in_progress)));
        assertNull(shadowOf(d.app).peekNextStartedService());
        // button1 is the alert's positive button. After it is dismissed, the first conversion
        // still reaches the result screen with a .docx.
        d.step("button1");
        await(d, ConvertResultActivity.class);
        assertTrue(converted(d).getName().endsWith(".docx"));
    }
}
