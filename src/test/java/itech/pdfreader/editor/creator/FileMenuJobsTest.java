/*
 * Checks the file menu on the main screen's list end to end under Robolectric. Each UI test writes
 * a real PDF into the converter's folder and opens MainActivityNew with file access granted. It
 * then finds that file's row among the visible views, opens the row's options and taps a dialog
 * item by its view id name. Afterwards it checks the disk, the latest toast, the list and the view
 * model. The later tests skip the screen: they call FilesViewModel and FilesRepository directly
 * and poll until background work fires their callbacks.
 */
package itech.pdfreader.editor.creator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import itech.pdfreader.editor.creator.model.BookmarkedModel;
import itech.pdfreader.editor.creator.model.FileModel;
import itech.pdfreader.editor.creator.roomDb.database.AppDatabase;
import itech.pdfreader.editor.creator.ui.BaseActivity;
import itech.pdfreader.editor.creator.ui.MainActivityNew;
import itech.pdfreader.editor.creator.utils.ExtensionFunKt;
import itech.pdfreader.editor.creator.viewmodel.FilesRepository;
import itech.pdfreader.editor.creator.viewmodel.FilesViewModel;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/**
 * J14 rename, J15 delete, J16 copy, J17 share / email: the file menu of a document on the main screen's
 * list (files saved by the app's converter are listed there beside the device's documents), and the rules
 * those actions rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class FileMenuJobsTest {

    /** A two-page PDF in the converter's folder, which the main screen lists. */
    static File convertedPdf(String name) throws Exception {
        // The file goes into the PdfConvertor external files folder, the folder the list reads.
        // Two blank pages give a valid PDF of nonzero length, which the copy test needs because it
        // compares lengths.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("PdfConvertor"), name);
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.addPage(new PDPage());
            // The save happens inside the try block, so the file is complete before the document
            // is closed.
            doc.save(file);
        }
        return file;
    }

    /** The main screen of a user who has given the app access to files. */
    static RunApp.Driver mainScreen() {
        RunApp.Driver d = new RunApp.Driver();
        // Access is granted before the activity starts, so the screen has it from its first
        // launch.
        shadowOf(d.app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        d.open(new Intent(d.app, MainActivityNew.class));
        // Settling lets the loading work and layout finish before tests search for rows.
        d.settle();
        return d;
    }

    /** The list row of that file on screen (not on a page swiped away), or null. */
    static View row(View v, String fileName) {
        // A hidden view, or one with no visible rectangle, is pruned together with its subtree. A
        // row on a page swiped off screen is therefore never matched, even while it is still
        // attached.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;
        // A match is the fileNameTV text view whose text equals the name. Its parent is returned
        // as the row, and callers look up the options button inside it.
        if (v.getId() == R.id.fileNameTV && fileName.equals(((TextView) v).getText().toString())) return (View) v.getParent();
        if (v instanceof ViewGroup) {
            // The search is depth-first in child order, and the first match wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), fileName);
                if (r != null) return r;
            }
        }
        return null;
    }

    static View row(RunApp.Driver d, String fileName) {
        // The search starts at the top activity's decor view, so views in a dialog's own window
        // are not searched.
        return row(d.top().getWindow().getDecorView(), fileName);
    }

    /** Opens the file menu of that row and taps the item. */
    static void fileMenu(RunApp.Driver d, String fileName, String item) {
        View row = row(d, fileName);
        // A missing row fails with the file name instead of a NullPointerException.
        assertNotNull(fileName + " is not listed", row);
        row.findViewById(R.id.options).performClick();
        // Settling first lets the menu dialog show before tapInDialog looks up the item, which is
        // an id name such as tvRename.
        d.settle();
        d.tapInDialog(item);
    }

    static void waitFor(RunApp.Driver d, BooleanSupplier done) {
        // The loop runs at most 40 settle rounds and stops as soon as the condition holds. The
        // assert after it fails the test if the condition never became true.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) d.settle();
        assertTrue(done.getAsBoolean());
    }

    static FilesViewModel vm(RunApp.Driver d) {
        // The view model is taken from the top activity, so it is the instance the screen itself
        // uses. The top activity must be a BaseActivity.
        return ((BaseActivity) d.top()).getFileViewModel();
    }

    static EditText nameField() {
        // The field is read from the most recently shown dialog, so this only works while the
        // rename dialog is the latest one.
        return ShadowDialog.getLatestDialog().findViewById(R.id.etNewName);
    }

    @Test
    public void j14_renameFromFileMenuKeepsExtensionAndBookmark() throws Exception {
        File report = convertedPdf("report.pdf");
        RunApp.Driver d = mainScreen();
        // Bookmarking first means the rename must also carry the bookmark over to the new path.
        fileMenu(d, "report.pdf", "tvAddToBookmark");
        fileMenu(d, "report.pdf", "tvRename");
        // The field is pre-filled without the extension. The user types only the base name, and
        // "summary" becomes summary.pdf.
        assertEquals("report", nameField().getText().toString());
        nameField().setText("summary");
        d.tapInDialog("btnConfirm");

        File summary = new File(report.getParentFile(), "summary.pdf");
        assertFalse(report.exists());
        assertTrue(summary.exists());
        assertEquals("File renamed successfully", ShadowToast.getTextOfLatestToast());
        // The list refreshes asynchronously, so the test polls for the new row before it queries
        // the view model.
        waitFor(d, () -> row(d, "summary.pdf") != null);
        // The bookmark is keyed by absolute path: the new path must be bookmarked and the old one
        // must not.
        assertTrue(vm(d).isBookmarked(summary.getAbsolutePath()));
        assertFalse(vm(d).isBookmarked(report.getAbsolutePath()));
    }

    @Test
    public void renameDialogRefusesEmptyAndTooLongNamesAndTakesFortyFive() throws Exception {
        File report = convertedPdf("report.pdf");
        RunApp.Driver d = mainScreen();
        fileMenu(d, "report.pdf", "tvRename");
        Dialog dialog = ShadowDialog.getLatestDialog();

        // An empty name is refused with a toast.
        nameField().setText("");
        d.tapInDialog("btnConfirm");
        assertEquals("Name cannot be empty", ShadowToast.getTextOfLatestToast());

        // The name has 46 characters, one over the limit. Setting it already raises a toast before
        // confirm is tapped.
        String tooLong = "n".repeat(46);
        nameField().setText(tooLong);
        assertEquals("Text limit reached", ShadowToast.getTextOfLatestToast());
        d.tapInDialog("btnConfirm");
        assertEquals("The name is too long", ShadowToast.getTextOfLatestToast());
        // After a refusal the dialog stays open and the file keeps its name.
        assertTrue(dialog.isShowing());
        assertTrue(report.exists());

        // The name has 45 characters, which is accepted: the dialog closes and the file becomes
        // that name plus .pdf. So 45 is the largest length allowed.
        nameField().setText(tooLong.substring(1));
        d.tapInDialog("btnConfirm");
        assertFalse(dialog.isShowing());
        assertTrue(new File(report.getParentFile(), tooLong.substring(1) + ".pdf").exists());
    }

    @Test
    public void j15_deleteFromFileMenuAfterConfirm() throws Exception {
        File report = convertedPdf("report.pdf");
        RunApp.Driver d = mainScreen();
        fileMenu(d, "report.pdf", "tvDelete");
        // The confirmation names the file with its extension.
        assertEquals("Are you sure you want to delete report.pdf?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        // Cancel closes the dialog and leaves the file in place.
        d.tapInDialog("btnCancel");
        assertTrue(report.exists());

        // The menu is opened again because the cancel closed the dialog.
        fileMenu(d, "report.pdf", "tvDelete");
        d.tapInDialog("btnConfirm");
        assertFalse(report.exists());
        assertEquals("File deleted successfully", ShadowToast.getTextOfLatestToast());
        // The row disappears only after the asynchronous refresh.
        waitFor(d, () -> row(d, "report.pdf") == null);
    }

    @Test
    public void j16_copyFromFileMenuWritesCopyBesideIt() throws Exception {
        File report = convertedPdf("report.pdf");
        RunApp.Driver d = mainScreen();
        fileMenu(d, "report.pdf", "tvCopy");
        // The copy goes in the same folder with a "copy-" prefix and the same extension.
        File copy = new File(report.getParentFile(), "copy-report.pdf");
        // The copy is written in the background, so the test waits for matching lengths and then
        // compares every byte.
        waitFor(d, () -> copy.length() == report.length());
        assertArrayEquals(Files.readAllBytes(report.toPath()), Files.readAllBytes(copy.toPath()));
        // the list refreshes when the media scanner reports the folder scanned (the host's scanner never calls back)
        waitFor(d, () -> ShadowMediaScannerConnection.getSavedPaths().contains(report.getParent()));
    }

    @Test
    public void j17_shareAndEmailHandOnAReadableProviderUri() throws Exception {
        File report = convertedPdf("report.pdf");
        byte[] bytes = Files.readAllBytes(report.toPath());
        RunApp.Driver d = mainScreen();

        fileMenu(d, "report.pdf", "tvShare");
        // Share goes out as a chooser whose EXTRA_INTENT is the ACTION_SEND.
        Intent chooser = d.lastOutside();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertSharedBytes(d, send, bytes);

        // Email is a bare ACTION_SEND with no chooser, and its subject is fixed to "PDF Reader".
        fileMenu(d, "report.pdf", "tvEmail");
        Intent email = d.lastOutside();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("PDF Reader", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertSharedBytes(d, email, bytes);
    }

    static void assertSharedBytes(RunApp.Driver d, Intent send, byte[] expected) throws Exception {
        // The stream must be a content URI under the app's provider authority with a read grant,
        // so the receiving app can open it without access to the file path.
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("itech.pdfreader.editor.creator.provider", uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the URI through the content resolver and matching the bytes shows that the
        // provider maps it back to this file.
        try (InputStream in = d.app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(expected, in.readAllBytes());
        }
    }

    // ---- the rules under rename and delete, through the view model and repository as AppModules joins them

    static FilesViewModel filesViewModel() {
        // The objects are built from the same AppModules providers the app uses: a database, then
        // a repository over its recent and bookmark DAOs, then the view model.
        AppModules m = AppModules.INSTANCE;
        AppDatabase db = m.provideRoomDatabaseInstance(RuntimeEnvironment.getApplication());
        return m.provideFileViewModel(new FilesRepository(RuntimeEnvironment.getApplication(), m.recentDao(db), m.bookmarkedDao(db)));
    }

    static FileModel model(File f) {
        // Name, path, modified time and size come from the real file, and the MIME type is fixed
        // to PDF.
        return new FileModel(f.getName(), f.getAbsolutePath(), f.lastModified(), f.length(), "application/pdf", null);
    }

    static BookmarkedModel bookmark(File f) {
        return new BookmarkedModel(f.getName(), f.getAbsolutePath(), f.lastModified(), f.length(), "application/pdf", null);
    }

    static void settled(boolean[] done) {
        RunApp.Driver d = new RunApp.Driver();
        // The view model calls back from background work, so the test idles in 50 ms steps, up to
        // 100 times, until the flag flips.
        for (int i = 0; i < 100 && !done[0]; i++) d.idle(50);
        assertTrue("the view model did not call back", done[0]);
    }

    @Test
    public void renameKeepsExtensionAndReKeysRecentAndBookmarkRows() throws Exception {
        FilesViewModel vm = filesViewModel();
        // The suffixed getter is how Java code reaches a Kotlin internal property.
        FilesRepository repo = vm.getFilesRepository$creator();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("PdfConvertor");

        // from the home list: a file both recent and bookmarked
        File a = Files.write(new File(dir, "a.docx").toPath(), new byte[] {1}).toFile();
        repo.insertRecent(model(a));
        // The same absolute path now has both a recent row and a bookmark row.
        repo.addBookmark(bookmark(a));
        File[] renamed = new File[1];
        // renameFile keeps the extension, so "b" on a.docx gives b.docx, reported through the
        // callback. It does not touch the database; updateDatabase does that below.
        ExtensionFunKt.renameFile(RuntimeEnvironment.getApplication(), a, "b", f -> { renamed[0] = f; return Unit.INSTANCE; });
        assertEquals(new File(dir, "b.docx"), renamed[0]);
        assertTrue(renamed[0].exists());
        boolean[] done = {false};
        // The old model and the new file are passed in, and both tables are re-keyed from the old
        // path to the new one.
        vm.updateDatabase(model(a), renamed[0], () -> { done[0] = true; return Unit.INSTANCE; });
        settled(done);
        assertFalse(repo.isRecent(a.getAbsolutePath()) || repo.isBookmarked(a.getAbsolutePath()));
        // The recent row now carries the new name as well as the new path.
        assertEquals("b.docx", repo.loadRecentFiles().get(0).getFileName());
        assertEquals(renamed[0].getAbsolutePath(), repo.loadBookmarkedFiles().get(0).getFilePath());

        // from the bookmarks screen: a file only bookmarked stays out of recents
        File c = Files.write(new File(dir, "c.pdf").toPath(), new byte[] {2}).toFile();
        // The file has only a bookmark, the case of a rename from the bookmarks screen, which
        // passes a BookmarkedModel.
        repo.addBookmark(bookmark(c));
        File cRenamed = new File(dir, "d.pdf");
        // A plain renameTo is used here so that only the database step is exercised.
        assertTrue(c.renameTo(cRenamed));
        boolean[] done2 = {false};
        vm.updateDatabase(bookmark(c), cRenamed, () -> { done2[0] = true; return Unit.INSTANCE; });
        settled(done2);
        assertTrue(repo.isBookmarked(cRenamed.getAbsolutePath()));
        assertFalse(repo.isBookmarked(c.getAbsolutePath()) || repo.isRecent(cRenamed.getAbsolutePath()));
        // Recents still hold just b.docx; the bookmark-only rename added no recent row.
        assertEquals(1, repo.loadRecentFiles().size());

        // a name already taken is refused and nothing moves
        File e = Files.write(new File(dir, "e.pdf").toPath(), new byte[] {3}).toFile();
        // d.pdf already exists, since c was renamed to it. The rename is refused, e stays, and d
        // still holds {2}, so nothing was overwritten.
        ExtensionFunKt.renameFile(RuntimeEnvironment.getApplication(), e, "d", f -> { renamed[0] = f; return Unit.INSTANCE; });
        assertEquals("File name already exists!", ShadowToast.getTextOfLatestToast());
        assertTrue(e.exists());
        assertArrayEquals(new byte[] {2}, Files.readAllBytes(cRenamed.toPath()));
    }

    @Test
    public void deleteRemovesRecentAndBookmarkRowsOnlyWhenTheFileGoes() throws Exception {
        FilesViewModel vm = filesViewModel();
        FilesRepository repo = vm.getFilesRepository$creator();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("PdfConvertor");
        File a = Files.write(new File(dir, "a.pdf").toPath(), new byte[] {1}).toFile();
        // gone.pdf is never written, so deleting it must fail. Both files still get recent and
        // bookmark rows.
        File gone = new File(dir, "gone.pdf");
        for (File f : new File[] {a, gone}) {
            repo.insertRecent(model(f));
            repo.addBookmark(bookmark(f));
        }
        // Boxed Booleans start as null, so null means "not called back yet", which is different
        // from false.
        Boolean[] result = new Boolean[2];
        vm.deleteFile(a.getAbsolutePath(), ok -> { result[0] = ok; return Unit.INSTANCE; });
        vm.deleteFile(gone.getAbsolutePath(), ok -> { result[1] = ok; return Unit.INSTANCE; });
        RunApp.Driver d = new RunApp.Driver();
        // The loop waits until both callbacks have run.
        for (int i = 0; i < 100 && (result[0] == null || result[1] == null); i++) d.idle(50);

        assertEquals(Boolean.TRUE, result[0]);
        assertFalse(a.exists());
        // the bookmark row goes in a coroutine of its own, launched before the callback
        for (int i = 0; i < 100 && repo.isBookmarked(a.getAbsolutePath()); i++) d.idle(50);
        assertFalse(repo.isRecent(a.getAbsolutePath()) || repo.isBookmarked(a.getAbsolutePath()));
        // a file that could not be deleted keeps its rows
        assertEquals(Boolean.FALSE, result[1]);
        // Both rows stay for the file whose delete returned false.
        assertTrue(repo.isRecent(gone.getAbsolutePath()) && repo.isBookmarked(gone.getAbsolutePath()));
    }
}
