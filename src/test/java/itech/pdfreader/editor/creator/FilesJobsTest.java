/*
 * Runs the whole app from launch through the first-run steps to Home, over fake device documents
 * that DeviceFiles installs fresh for each test. Tests tap tabs, rows, row menus, the drawer,
 * search and sort. They compare the file names in the visible list, read from the adapter's
 * submitted list and not from laid-out rows. The helpers start, shown and options are shared by
 * every test, and DAY and NOW give fixed modified times so that date ordering is predictable.
 */
package itech.pdfreader.editor.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.evtavo.office.officereader.AppActivity;
import itech.pdfreader.editor.creator.model.BookmarkedModel;
import itech.pdfreader.editor.creator.model.FileModel;
import itech.pdfreader.editor.creator.ui.BookmarkedActivity;
import itech.pdfreader.editor.creator.ui.MainActivityNew;
import itech.pdfreader.editor.creator.ui.PdfActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J8-J13 from the app's start: Home's lists, opening files, Recent, bookmarks, search and sort. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FilesJobsTest {
    /**
     * One day in milliseconds, used to space out modified times.
     */
    static final long DAY = 24 * 3600 * 1000L;
    static final long NOW = 1_700_000_000_000L;
    DeviceFiles device;

    @Before
    public void setUp() {
        // The install runs before each test, so every test starts from an empty device that it
        // fills before start reads it.
        device = DeviceFiles.install();
    }

    /** The first run, to the main screen (Home). */
    static RunApp.Driver start() {
        RunApp.Driver d = new RunApp.Driver().launch();
        // FIRST_RUN is a space-separated list of step names, each replayed in order.
        for (String step : RunApp.FIRST_RUN.split(" ")) d.step(step);
        // The test fails here if the first run does not end on Home.
        assertEquals(MainActivityNew.class, d.top().getClass());
        return d;
    }

    /** Names in the list on screen (the current tab's page), in the order shown. */
    static List<String> shown(RunApp.Driver d) {
        // onScreen returns null if no list is visible, and the next line then throws.
        RecyclerView rv = onScreen(d.top().getWindow().getDecorView());
        List<String> names = new ArrayList<>();
        // Rows are FileModel on Home and BookmarkedModel on the bookmarks screen; any other type
        // would fail the cast.
        for (Object o : ((ListAdapter<?, ?>) rv.getAdapter()).getCurrentList()) {
            names.add(o instanceof FileModel ? ((FileModel) o).getFileName() : ((BookmarkedModel) o).getFileName());
        }
        return names;
    }

    private static RecyclerView onScreen(View v) {
        // The same pruning as in the file-menu tests means only the current tab's list is found,
        // not the list on a page swiped away.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;
        if (v.getId() == R.id.filesRV) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView rv = onScreen(((ViewGroup) v).getChildAt(i));
                if (rv != null) return rv;
            }
        }
        return null;
    }

    /** The user taps the "more" icon of the row showing this file. */
    static void options(RunApp.Driver d, String name) {
        List<View> found = new ArrayList<>();
        d.find(d.top().getWindow().getDecorView(), name, found);
        // The first view showing the name is taken, and its direct parent must be the row that
        // holds the options button.
        View row = (View) found.get(0).getParent();
        row.findViewById(R.id.options).performClick();
        d.settle();
    }

    @Test
    public void homeListsTheDeviceDocumentsPerTabAndSamplesForEmptyTabs() {
        // Report is a day newer than Letter, so newest-first lists Report, then Letter. notes.txt
        // is not a listed type and must not appear.
        DeviceFiles.modified(device.pdf("Documents/Report.pdf", "page one"), NOW);
        DeviceFiles.modified(device.office("Download/Letter.docx", "Dear reader"), NOW - DAY);
        device.text("Download/notes.txt", "not a listed type");
        RunApp.Driver d = start();
        assertEquals(List.of("Report.pdf", "Letter.docx"), shown(d));
        d.tap("PDF");
        assertEquals(List.of("Report.pdf"), shown(d));
        d.tap("Word");
        assertEquals(List.of("Letter.docx"), shown(d));
        d.tap("Excel");
        // Excel and PPT have no device files, so each of those tabs shows a sample file instead.
        assertEquals(List.of("sample_file.xls"), shown(d));
        d.tap("PPT");
        assertEquals(List.of("sample_file.pptx"), shown(d));
    }

    @Test
    public void tappingAPdfShowsItsPagesAndAWordFileShowsItsText() {
        device.pdf("Documents/Report.pdf", "page one", "page two", "page three");
        device.office("Download/Letter.docx", "Dear reader", "Yours truly");
        RunApp.Driver d = start();
        d.tap("Report.pdf");
        assertEquals(PdfActivity.class, d.top().getClass());
        assertEquals("Report.pdf", ((TextView) d.view("txtTitle")).getText().toString());
        // Two levels under pdfView sits one child per page, so three pages give three children.
        ViewGroup pages = (ViewGroup) ((ViewGroup) ((ViewGroup) d.view("pdfView")).getChildAt(0)).getChildAt(0);
        assertEquals(3, pages.getChildCount());
        // Only the first page is required to have a bitmap.
        assertTrue("first page rendered", ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        d.step("back");
        d.tap("Letter.docx");
        assertEquals(AppActivity.class, d.top().getClass());
        // The docx paragraphs come out joined by a newline, and outer whitespace is trimmed before
        // comparing.
        assertEquals("Dear reader\nYours truly", ((TextView) d.view("tvDocumentText")).getText().toString().trim());
    }

    @Test
    public void recentTabListsOpenedFilesNewestFirst() {
        device.pdf("Documents/Report.pdf", "page one");
        device.office("Download/Letter.docx", "Dear reader");
        device.pdf("Documents/Unopened.pdf", "page one");
        RunApp.Driver d = start();
        d.tap("Report.pdf");
        d.step("back");
        d.tap("Letter.docx");
        d.step("back");
        // Opening Report again puts it back ahead of Letter. Unopened was never opened, so it
        // never reaches Recent.
        d.tap("Report.pdf");
        d.step("back");
        d.tap("Recent");
        assertEquals(List.of("Report.pdf", "Letter.docx"), shown(d));
        // The Recent list is also filtered by the selected tab.
        d.tap("Word");
        assertEquals(List.of("Letter.docx"), shown(d));
    }

    @Test
    public void bookmarkOnAndOffFromTheFileMenuShowsInTheDrawersBookmarks() {
        device.pdf("Documents/Report.pdf", "page one");
        device.office("Download/Letter.docx", "Dear reader");
        RunApp.Driver d = start();
        options(d, "Report.pdf");
        d.tap("Add to bookmarks");
        assertEquals("Added to bookmarks", ShadowToast.getTextOfLatestToast());
        d.step("ivDrawer");
        d.tap("Bookmarks");
        assertEquals(BookmarkedActivity.class, d.top().getClass());
        assertEquals(List.of("Report.pdf"), shown(d));
        // The test also checks that the bookmarks screen has a working search button.
        d.step("imgSearch");
        assertTrue("the search opens", d.view("searchView").isShown());
        d.step("imgBack").step("imgBack"); // the first closes the search

        options(d, "Report.pdf");
        d.tap("Remove from bookmarks");
        assertEquals("Removed from bookmarks", ShadowToast.getTextOfLatestToast());
        d.step("ivDrawer");
        d.tap("Bookmarks");
        // The test only checks that Report is absent; it does not check what else the list holds.
        assertFalse(shown(d).contains("Report.pdf"));
    }

    @Test
    public void searchFromTheToolbarFiltersTheListByName() {
        device.pdf("Documents/Monthly Report.pdf", "page one");
        device.office("Download/Letter.docx", "Dear reader");
        device.pdf("Documents/report-2.pdf", "page one");
        RunApp.Driver d = start();
        d.step("imgSearch");
        SearchView search = d.view("searchView");
        search.setQuery("x", false);
        // Matching ignores case, so REPORT finds "Monthly Report" and "report-2" but not Letter.
        search.setQuery("REPORT", false);
        d.settle();
        // The order of the search results is not part of the rule, so both sides are compared
        // sorted.
        assertEquals(List.of("Monthly Report.pdf", "report-2.pdf"), sorted(shown(d)));
        // An empty query restores all three files.
        search.setQuery("", false);
        d.settle();
        assertEquals(3, shown(d).size());
    }

    @Test
    public void sortMenuOrdersByDateSizeAndName() {
        // beta is the newest, gamma has the most pages and alpha is the oldest with one page. The
        // size order asserted below is gamma, beta, alpha.
        DeviceFiles.modified(device.pdf("Documents/beta.pdf", "1", "2", "3"), NOW);
        DeviceFiles.modified(device.pdf("Documents/gamma.pdf", "1", "2", "3", "4", "5"), NOW - DAY);
        DeviceFiles.modified(device.pdf("Documents/alpha.pdf", "1"), NOW - 2 * DAY);
        RunApp.Driver d = start();
        assertEquals(List.of("beta.pdf", "gamma.pdf", "alpha.pdf"), shown(d));
        d.step("imgSetting");
        d.tap("Sort by size");
        assertEquals(List.of("gamma.pdf", "beta.pdf", "alpha.pdf"), shown(d));
        d.step("imgSetting");
        d.tap("Sort by name");
        assertEquals(List.of("alpha.pdf", "beta.pdf", "gamma.pdf"), shown(d));
        // Switching tabs keeps the chosen sort.
        d.tap("PDF");
        assertEquals(List.of("alpha.pdf", "beta.pdf", "gamma.pdf"), shown(d));
        d.step("imgSetting");
        d.tap("Sort by date");
        assertEquals(List.of("beta.pdf", "gamma.pdf", "alpha.pdf"), shown(d));
    }

    static List<String> sorted(List<String> l) {
        List<String> s = new ArrayList<>(l);
        // A null comparator sorts in natural String order.
        s.sort(null);
        return s;
    }
}
