package itech.pdfreader.editor.creator;

import static itech.pdfreader.editor.creator.PdfToolsJobsTest.mainScreen;
import static itech.pdfreader.editor.creator.PdfToolsJobsTest.pageTexts;
import static itech.pdfreader.editor.creator.PdfToolsJobsTest.pdf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import convertserver.ConvertServer;
import itech.pdfreader.editor.creator.model.EnumType;
import itech.pdfreader.editor.creator.ui.ConvertResultActivity;
import itech.pdfreader.editor.creator.ui.DocumentConvertActivity;
import itech.pdfreader.editor.creator.ui.MainActivityNew;
import itech.pdfreader.editor.creator.ui.PdfActivity;
import itech.pdfreader.editor.creator.utils.ExtensionFunKt;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J22 PDF -> Word, J23 Word -> PDF through the conversion server stand-in, J24 the result screen. */
@RunWith(RobolectricTestRunner.class)
public class ConvertJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        ConvertServer.start(8443); // R.string.baseurl
    }

    @After
    public void endApp() {
        RunApp.endProcess();
    }

    static void await(RunApp.Driver d, Class<?> screen) {
        for (int i = 0; i < 20 && !screen.isInstance(d.top()); i++) d.settle();
        assertEquals(screen, d.top().getClass());
    }

    static File converted(RunApp.Driver d) {
        File[] out = d.app.getExternalFilesDir("PdfConvertor").listFiles();
        assertEquals(1, out.length);
        return out[0];
    }

    @Test
    public void pdfToWordUploadsConvertsAndDownloadsIntoPdfConvertor() throws Exception {
        pdf("report.pdf", "Quarterly report", "Second page");
        RunApp.Driver d = mainScreen().step("moreFragment").step("pdfToWord");
        d.step("btnSelectPdf").step("text:report.pdf").step("btnConvert");
        await(d, ConvertResultActivity.class);
        assertTrue(d.shows(d.app.getString(R.string.file_converted_successfully)));
        File docx = converted(d);
        assertTrue(docx.getName().endsWith(".docx"));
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
        RunApp.Driver d = mainScreen().step("moreFragment").step("wordToPdf");
        assertEquals(DocumentConvertActivity.class, d.top().getClass());
        d.step("cvSelectWord").step("text:letter.docx").step("btnConvert");
        await(d, ConvertResultActivity.class);
        File pdf = converted(d);
        assertTrue(pdf.getName().endsWith(".pdf"));
        assertEquals(List.of("Dear reader"), pageTexts(pdf));
    }

    @Test
    public void resultScreenOpensSharesAndGoesHome() throws Exception {
        File result = new File(ExtensionFunKt.getConvertedFolderPath(RuntimeEnvironment.getApplication()), "Converted_1.pdf");
        Files.copy(pdf("source.pdf", "Converted text").toPath(), result.toPath());
        RunApp.Driver d = mainScreen();
        ExtensionFunKt.openConvertResultScreen(d.top(), result.getName(), EnumType.Convertor);
        d.settle();
        d.step("tvOpen");
        assertEquals(PdfActivity.class, d.top().getClass());
        d.step("back").step("tvShare");
        Intent share = d.outside.get(d.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(result.getName()));
        d.step("imgHome");
        assertEquals(MainActivityNew.class, d.top().getClass());
        assertEquals(1, d.screens.size());
    }
}
