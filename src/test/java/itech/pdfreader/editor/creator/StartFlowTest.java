/*
 * Walks the first run with the tap list RunApp.FIRST_RUN and records each distinct top activity in
 * order, so the test fixes the sequence of screens and not only where it ends. A step that stays
 * on the same screen, such as a tutorial Next, adds nothing to the list.
 */
package itech.pdfreader.editor.creator;

import static org.junit.Assert.assertEquals;

import itech.pdfreader.editor.creator.ui.MainActivityNew;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: the first run, from the launcher to the main screen, as a user walks it. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstRunWalksFromSplashToMainScreen() {
        RunApp.Driver d = new RunApp.Driver().launch();
        List<String> seen = new ArrayList<>();
        seen.add(d.top().getClass().getSimpleName());
        for (String step : RunApp.FIRST_RUN.split(" ")) {
            d.step(step);
            String name = d.top().getClass().getSimpleName();
            if (!name.equals(seen.get(seen.size() - 1))) seen.add(name);
        }
        assertEquals(List.of("StartActivity", "AppLanguagesActivity", "TutorialActivityNew", "PermissionActivity",
                "MainActivityNew"), seen);
        assertEquals(MainActivityNew.class, d.top().getClass());
    }
}
