package itech.pdfreader.editor.creator;

import itech.pdfreader.editor.creator.ui.StartActivityKt;
import org.koin.core.context.GlobalContext;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test starts the app as a new process would. Robolectric runs all tests in one JVM, so the
 * process-wide state that the last test's app left is reset before the next MyApp is created:
 * Koin's global context (MyApp starts Koin once per process) and the splash's progress state
 * (StartActivityKt, "reset when the process dies"). Found by Robolectric through META-INF/services.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        GlobalContext.INSTANCE.stopKoin();
        StartActivityKt.setButtonVisibilty(false);
        StartActivityKt.setSavedAnimationProgress(0f);
    }
}
