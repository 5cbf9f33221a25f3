/*
 * Robolectric calls onSetupApplicationState before it builds each test's application, so every
 * reset here runs ahead of MyApp's own start-up. The two private AppCompat and FileProvider fields
 * are reached by name through ReflectionHelpers, which throws if no field of that name exists.
 */
package itech.pdfreader.editor.creator;

import androidx.appcompat.app.AppCompatDelegate;
import itech.pdfreader.editor.creator.services.UploadingFileService;
import itech.pdfreader.editor.creator.ui.StartActivityKt;
import androidx.core.content.FileProvider;
import java.util.Collection;
import java.util.Map;
import org.koin.core.context.GlobalContext;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Each test starts the app as a new process would. Robolectric runs all tests in one JVM, so the
 * process-wide state that the last test's app left is reset before the next MyApp is created:
 * Koin's global context (MyApp starts Koin once per process), FileProvider's cache of the folders it
 * serves (each test has its own), where the splash's animation stood
 * (StartActivityKt, "reset when the process dies"), whether a conversion runs (UploadingFileService), and AppCompat's night mode with its list of
 * live activities (the last test's activities are never destroyed; a theme change would recreate
 * them). Found by Robolectric through META-INF/services.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        GlobalContext.INSTANCE.stopKoin();
        StartActivityKt.setSavedAnimationProgress(0f);
        // Emptied before the night mode is set, so the mode change finds no leftover activities to
        // recreate.
        ReflectionHelpers.<Collection<?>>getStaticField(AppCompatDelegate.class, "sActivityDelegates").clear();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // Dropping the cached entries makes FileProvider build its paths again, against this
        // test's folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        UploadingFileService.Companion.setInProgress(false);
    }
}
