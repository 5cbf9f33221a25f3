/*
 * Opens a folder of page images made from a PDF through the file menu, then checks viewing,
 * removing, sharing and saving as PDF. reportFolder writes a converted two-page PDF with
 * FileMenuJobsTest's helpers and waits for the folder screen. pages counts the visible page
 * thumbnails, so a removal shows up as a lower number.
 */
package itech.pdfreader.editor.creator;

import static itech.pdfreader.editor.creator.FileMenuJobsTest.convertedPdf;
import static itech.pdfreader.editor.creator.FileMenuJobsTest.fileMenu;
import static itech.pdfreader.editor.creator.FileMenuJobsTest.mainScreen;
import static itech.pdfreader.editor.creator.FileMenuJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import itech.pdfreader.editor.creator.ui.ConvertResultActivity;
import itech.pdfreader.editor.creator.ui.EffectsActivity;
import itech.pdfreader.editor.creator.ui.FolderContentActivity;
import java.io.File;
import java.io.InputStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J19: a folder of page images (here the pages of a PDF, from the file menu): open, remove, share and save as PDF. */
@RunWith(RobolectricTestRunner.class)
public class PageFolderJobTest {

    static int pages(View v) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree adds
        // nothing.
        if (!v.isShown()) return 0;
        int n = v.getId() == R.id.imgBitmap ? 1 : 0;
        // Recurses through every child, adding one for each visible imgBitmap found below.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += pages(((ViewGroup) v).getChildAt(i));
        return n;
    }

    /** The pages of a two-page PDF as a folder, from the file menu's Add signature. */
    static RunApp.Driver reportFolder() throws Exception {
        convertedPdf("report.pdf");
        RunApp.Driver d = mainScreen();
        fileMenu(d, "report.pdf", "tvAddSignature");
        waitFor(d, () -> d.top() instanceof FolderContentActivity);
        return d;
    }

    @Test
    public void j19_pageFolderOpensRemovesSharesAndSavesAsPdf() throws Exception {
        RunApp.Driver d = reportFolder();
        assertEquals(2, pages(d.view("recyclerFiles")));

        // Taps an imgBitmap, which opens that page on the effects screen.
        d.step("imgBitmap");
        assertEquals(EffectsActivity.class, d.top().getClass());
        assertNotNull(((ImageView) d.view("imgFilter")).getDrawable());
        // Back returns to the folder, and imgClose removes a page, leaving one.
        d.step("back").step("imgClose");
        assertEquals(1, pages(d.view("recyclerFiles")));

        d.step("imgShare");
        waitFor(d, () -> !d.outside.isEmpty());
        // The share goes out as a chooser whose EXTRA_INTENT holds the send intent, with the PDF
        // in EXTRA_STREAM.
        Intent send = d.lastOutside().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = d.app.getContentResolver().openInputStream(uri); PDDocument shared = PDDocument.load(in)) {
            assertEquals(1, shared.getNumberOfPages()); // the pages on screen, not the folder as it opened
        }

        // The folder's title names the saved PDF in PdfFilesFolder.
        String folder = ((TextView) d.view("txtTitle")).getText().toString();
        d.step("imgSavePdf");
        waitFor(d, () -> d.top() instanceof ConvertResultActivity);
        assertEquals("File saved successfully", ((TextView) d.view("tvLabel")).getText().toString());
        try (PDDocument saved = PDDocument.load(new File(d.app.getExternalFilesDir("PdfFilesFolder"), folder + ".pdf"))) {
            assertEquals(1, saved.getNumberOfPages());
        }
    }

    /** A page whose image is gone from storage fails the save: no result screen for a PDF short of that page. */
    @Test
    public void j19_aPageGoneFromStorageSavesNoPdf() throws Exception {
        RunApp.Driver d = reportFolder();
        // The second page's image is deleted from disk while it is still listed.
        assertTrue(new File(((FolderContentActivity) d.top()).getFileGroupModel().getFileList().get(1).getFilePath()).delete());
        d.step("imgSavePdf");
        // The save's dialog closing marks the end of the attempt, after which the folder screen
        // must still be on top.
        waitFor(d, () -> d.dialog() == null);
        d.settle();
        assertEquals(FolderContentActivity.class, d.top().getClass());
    }
}
