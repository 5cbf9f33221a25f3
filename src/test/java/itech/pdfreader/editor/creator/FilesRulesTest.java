/*
 * Tests the rules under the file screens without the UI. A new in-memory Room database for each
 * test backs a FilesViewModel, and DeviceFiles' MediaStore provider supplies the files each tab
 * filters. setSort with sortList covers the sort orders, and FilesAdapter's filter covers search.
 * Results arrive asynchronously, so await alternates idling the main looper with short sleeps
 * until a condition holds.
 */
package itech.pdfreader.editor.creator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.MediaStore;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import itech.pdfreader.editor.creator.adapters.FilesAdapter;
import itech.pdfreader.editor.creator.model.EnumSortType;
import itech.pdfreader.editor.creator.model.FileModel;
import itech.pdfreader.editor.creator.roomDb.database.AppDatabase;
import itech.pdfreader.editor.creator.viewmodel.FilesRepository;
import itech.pdfreader.editor.creator.viewmodel.FilesViewModel;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under J8, J12 and J13: which MIME types each tab keeps, the sort orders, search matching. */
@RunWith(RobolectricTestRunner.class)
public class FilesRulesTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own empty database, which
     * tearDown closes. Main-thread queries are allowed so that DAO calls from the test thread do
     * not throw.
     */
    final AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
            .allowMainThreadQueries().build();

    @After
    public void tearDown() {
        db.close();
    }

    FilesViewModel viewModel() {
        return new FilesViewModel(new FilesRepository(RuntimeEnvironment.getApplication(), db.recentDAO(), db.bookMarkDAO()));
    }

    static void await(BooleanSupplier done) {
        // The loop runs up to 500 rounds of 10 ms, about five seconds. Idling runs work posted to
        // the main thread, and sleeping lets background threads progress.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertEquals("done in time", true, done.getAsBoolean());
    }

    static List<String> names(LiveData<List<FileModel>> live) {
        await(() -> live.getValue() != null);
        // The names are sorted so the comparison does not depend on load order.
        return live.getValue().stream().map(FileModel::getFileName).sorted().collect(Collectors.toList());
    }

    static FileModel file(String name, long date, long size) {
        // Only name, date and size vary; every file gets a PDF MIME type and an /sdcard path.
        return new FileModel(name, "/sdcard/" + name, date, size, "application/pdf", null);
    }

    @Test
    public void eachTabKeepsItsOldAndNewOfficeTypesAndNoOtherFiles() {
        DeviceFiles device = DeviceFiles.install();
        // Registering the provider under MediaStore's authority makes the view model's queries
        // read the fake device.
        Robolectric.setupContentProvider(DeviceFiles.MediaStoreProvider.class, MediaStore.AUTHORITY);
        device.pdf("Documents/Report.pdf", "page");
        device.office("Documents/Letter.docx", "text");
        // Old.doc is written as plain text yet expected under Word, so its .doc name alone must
        // place it there.
        device.text("Documents/Old.doc", "a Word 97 file's name is all MediaStore types it by");
        device.office("Download/Budget.xlsx", "row");
        device.office("Download/Old.xls", "row");
        device.office("Download/Deck.pptx", "slide");
        device.office("Download/Old.ppt", "slide");
        // The txt and png files must appear in no tab, including "all".
        device.text("Download/notes.txt", "text");
        device.text("DCIM/photo.png", "image");
        String[][] expected = {
            {"all", "[Budget.xlsx, Deck.pptx, Letter.docx, Old.doc, Old.ppt, Old.xls, Report.pdf]"},
            {"pdf", "[Report.pdf]"},
            {"word", "[Letter.docx, Old.doc]"},
            {"excel", "[Budget.xlsx, Old.xls]"},
            {"ppt", "[Deck.pptx, Old.ppt]"},
        };
        for (String[] tab : expected) {
            // A new view model per tab means an earlier tab's LiveData value cannot satisfy the
            // wait for the next tab.
            FilesViewModel vm = viewModel();
            vm.loadAllFiles(tab[0]);
            assertEquals(tab[0], tab[1], names(vm.getFilesLists()).toString());
        }
    }

    @Test
    public void sortIsNewestFirstUntilSetThenLargestFirstOrByName() {
        FilesViewModel vm = viewModel();
        List<FileModel> list = new ArrayList<>(List.of(
                file("b.pdf", 200, 10), file("c.pdf", 300, 5), file("a.pdf", 100, 20), file("d.pdf", 150, 15)));
        String[][] expected = {
            {null, "[c.pdf, b.pdf, d.pdf, a.pdf]"},
            {"Size", "[a.pdf, d.pdf, b.pdf, c.pdf]"},
            {"Name", "[a.pdf, b.pdf, c.pdf, d.pdf]"},
            {"Date", "[c.pdf, b.pdf, d.pdf, a.pdf]"},
        };
        for (String[] step : expected) {
            // The null step sets no sort, which checks that the default order is newest first.
            if (step[0] != null) {
                EnumSortType type = EnumSortType.valueOf(step[0]);
                vm.setSort(type);
                // setSort lands asynchronously, so the test waits until the sortType LiveData
                // shows the new type before sorting.
                await(() -> vm.getSortType().getValue() == type);
            }
            boolean[] done = {false};
            // sortList reorders the given list in place, which is why the assert reads list itself
            // after the callback.
            vm.sortList(list, () -> {
                done[0] = true;
                return Unit.INSTANCE;
            });
            await(() -> done[0]);
            // String.valueOf turns the null step into "null", so the first step still has a
            // message label.
            assertEquals(String.valueOf(step[0]), step[1],
                    list.stream().map(FileModel::getFileName).collect(Collectors.toList()).toString());
        }
    }

    @Test
    public void searchMatchesAnyPartOfTheNameIgnoringCaseAndOuterSpaces() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilesAdapter adapter = new FilesAdapter(activity, false);
        List<FileModel> all = List.of(file("Monthly Report.pdf", 1, 1), file("report-2.PDF", 2, 2), file("Letter.docx", 3, 3));
        // The unfiltered list is the source every query filters from.
        adapter.setUnfilteredList(all);
        // "  rEPort " is trimmed and matched without case, so it finds both reports. "ly r" spans
        // the space in "Monthly Report". "pdf" matches either extension's case. "" returns all
        // three in their original order.
        String[][] expected = {
            {"  rEPort ", "[Monthly Report.pdf, report-2.PDF]"},
            {"ly r", "[Monthly Report.pdf]"},
            {"pdf", "[Monthly Report.pdf, report-2.PDF]"},
            {"xlsx", "[]"},
            {"", "[Monthly Report.pdf, report-2.PDF, Letter.docx]"},
        };
        // each step's list differs from the one before, so waiting for it waits for that query's result
        for (String[] step : expected) {
            // Filtering runs on a worker thread and publishes later, hence the await for the
            // expected list.
            adapter.getFilter().filter(step[0]);
            await(() -> adapter.getCurrentList().stream().map(FileModel::getFileName).collect(Collectors.toList()).toString().equals(step[1]));
        }
    }
}
