/*
 * Checks the saved-files screens reached from the More screen, and the folder filters behind them.
 * `put` writes small files into the app's external folders. The first test drives the screens
 * through `RunApp.Driver` steps and polls the list rows. `saved` calls
 * `FilesViewModel.loadSavedFiles` directly and waits for its LiveData to hold a new list. The
 * second test expects every folder to start empty, since its first check finds only the sample
 * entry.
 */
package itech.pdfreader.editor.creator;

import static itech.pdfreader.editor.creator.FileMenuJobsTest.mainScreen;
import static itech.pdfreader.editor.creator.FileMenuJobsTest.row;
import static itech.pdfreader.editor.creator.FileMenuJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import com.google.android.material.tabs.TabLayout;
import itech.pdfreader.editor.creator.model.FileModel;
import itech.pdfreader.editor.creator.ui.fragments.SavedFilesFragment;
import itech.pdfreader.editor.creator.viewmodel.FilesViewModel;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J18: More -> compressed / converted files -> the saved-files tabs, and the folder filters they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SavedFilesJobsTest {

    /**
     * Writes the file's own name as its contents, so every file is non-empty, into the app's
     * external files dir for that folder, and returns the written file.
     */
    static File put(String folder, String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(folder), name);
        return Files.write(f.toPath(), name.getBytes()).toFile();
    }

    @Test
    public void j18_moreOpensTheSavedTabOfEachFolder() throws Exception {
        put("PdfCompressor", "small.pdf");
        put("PdfConvertor", "report.docx");
        RunApp.Driver d = mainScreen();

        // Compressed files opens the saved screen on tab 0, listing only the compressor folder.
        // The rows are polled with `waitFor` rather than checked once.
        d.step("moreFragment").step("compressedFiles");
        TabLayout tabs = d.view("tabLayout");
        assertEquals(0, tabs.getSelectedTabPosition());
        waitFor(d, () -> row(d, "small.pdf") != null && row(d, "report.docx") == null);

        // Converted files opens the same screen on tab 1 instead, where only the convertor
        // folder's file is listed and the compressed one is not.
        d.step("moreFragment").step("convertedFiles");
        TabLayout tabs2 = d.view("tabLayout");
        assertEquals(1, tabs2.getSelectedTabPosition());
        waitFor(d, () -> row(d, "report.docx") != null && row(d, "small.pdf") == null);

        // the tabs' pages belong to the saved screen and leave with it
        d.step("moreFragment");
        // Searches every fragment the activity's manager still holds after going back to More.
        assertTrue(((FragmentActivity) d.top()).getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof SavedFilesFragment));
    }

    /**
     * Keeps the current LiveData value as a reference, asks for a load, then idles in 50 ms steps
     * until `getValue` returns a different object. It compares by identity, so even a new list
     * equal to the old one ends the wait. It returns the names sorted, so the assertions don't
     * depend on load order.
     */
    static List<String> saved(FilesViewModel vm, String moduleType) {
        List<FileModel> before = vm.getSavedFiles().getValue();
        vm.loadSavedFiles(RuntimeEnvironment.getApplication(), moduleType);
        RunApp.Driver d = new RunApp.Driver();
        // Gives up after 100 rounds (about 5 s). The old list is then returned, and the caller's
        // assertion compares against that.
        for (int i = 0; i < 100 && vm.getSavedFiles().getValue() == before; i++) d.idle(50);
        return vm.getSavedFiles().getValue().stream().map(FileModel::getFileName).sorted().collect(Collectors.toList());
    }

    @Test
    public void eachTabKeepsItsFolderAndTypesAndAnEmptyOneGetsTheSample() throws Exception {
        FilesViewModel vm = FileMenuJobsTest.filesViewModel();
        // With nothing in the compressor folder, the list holds only `sample_file.pdf`.
        assertEquals(List.of("sample_file.pdf"), saved(vm, "Compressor"));

        // A `.txt` file sits in both the compressor and the convertor folders. The other files are
        // spread over three more folders, so each module type's folder choice and extension filter
        // show separately.
        put("PdfCompressor", "small.pdf");
        put("PdfCompressor", "notes.txt");
        put("PdfConvertor", "report.docx");
        put("PdfConvertor", "sheet.xlsx");
        put("PdfConvertor", "notes.txt");
        put("PdfFilesFolder", "pages.pdf");
        put("Text", "scan.txt");
        put("SignaturePdf", "signed.pdf");
        // Compressor keeps `small.pdf` but drops `notes.txt` from its own folder. Convertor keeps
        // docx, xlsx and txt. Saved gathers `PdfFilesFolder`, `Text` and `SignaturePdf`, and none
        // of the compressor or convertor files.
        assertEquals(List.of("small.pdf"), saved(vm, "Compressor"));
        assertEquals(List.of("notes.txt", "report.docx", "sheet.xlsx"), saved(vm, "Convertor"));
        assertEquals(List.of("pages.pdf", "scan.txt", "signed.pdf"), saved(vm, "Saved"));
    }
}
