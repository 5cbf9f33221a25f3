/*
 * A Robolectric test that drives the app from the main screen into each AI tool and back. shown()
 * asserts that AiModuleActivity is on top and reports which fragment its navigation host displays.
 * heading() reads that screen's title. The test checks both values for every tool and that each
 * way out returns to MainActivityNew.
 */
package itech.pdfreader.editor.creator;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import itech.pdfreader.editor.creator.aipdf.AiModuleActivity;
import itech.pdfreader.editor.creator.aipdf.ChatWithPdfFragment;
import itech.pdfreader.editor.creator.aipdf.ExcelSummarizeFragment;
import itech.pdfreader.editor.creator.aipdf.PdfSummarizeFragment;
import itech.pdfreader.editor.creator.ui.MainActivityNew;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J45: More -> AI tools, each button opens its screen in AiModuleActivity, and back closes it. */
@RunWith(RobolectricTestRunner.class)
public class AiModuleJobsTest {

    static Class<?> shown(RunApp.Driver d) {
        assertEquals(AiModuleActivity.class, d.top().getClass());
        // The tool screens live in the nav_host_ai_fragment host, whose child manager treats the
        // destination currently shown as its primary navigation fragment.
        Fragment host = ((AppCompatActivity) d.top()).getSupportFragmentManager().findFragmentById(R.id.nav_host_ai_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().getClass();
    }

    static String heading(RunApp.Driver d) {
        return ((TextView) d.view("TextViewHeading")).getText().toString();
    }

    @Test
    public void eachAiToolOpensItsScreenAndBackCloses() {
        RunApp.Driver d = new RunApp.Driver();
        d.open(new Intent(d.app, MainActivityNew.class));
        d.settle();
        // After each return, MainActivityNew still shows the More tab, so the next tool buttons
        // are stepped without opening moreFragment again.
        d.step("moreFragment").step("summarizePdfImageView");
        assertEquals(PdfSummarizeFragment.class, shown(d));
        assertEquals("Summarize PDF", heading(d));
        d.step("back");
        assertEquals(MainActivityNew.class, d.top().getClass());
        d.step("summarizeExcelImageView");
        assertEquals(ExcelSummarizeFragment.class, shown(d));
        assertEquals("Summarize Excel", heading(d));
        // Leaves through the screen's own backIcon control, not the back step used for the other
        // two tools.
        d.step("backIcon");
        assertEquals(MainActivityNew.class, d.top().getClass());
        d.step("chatPdfImageView");
        assertEquals(ChatWithPdfFragment.class, shown(d));
        assertEquals("Chat with PDF", heading(d));
        d.step("back");
        assertEquals(MainActivityNew.class, d.top().getClass());
    }
}
