package itech.pdfreader.editor.creator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app as a user would, with Robolectric as the Android host: MyApp from the manifest, the
 * launcher activity from the package manager, then the user's steps; each screen is printed as text.
 * Steps (-Dsteps="a b c"): an id name clicks that view on the top screen, "back" presses back,
 * "type:id=text" types into a field, "tap:Some_text" taps the view showing "Some text" (rows, tabs, menus,
 * dialogs), "wait:ms" lets time pass. Without steps it walks the first run:
 * splash -> language -> tutorial -> permission -> main screen.
 *   mvn -q test -Dtest=RunApp [-Dsteps="..."]
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class RunApp {
    static final String FIRST_RUN = "letsStart ivSet tvNext tvNext startBtn btn_allow_permission";

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) System.setProperty("steps", String.join(" ", args));
        Result r = JUnitCore.runClasses(RunApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        Driver d = new Driver().launch();
        for (String step : System.getProperty("steps", FIRST_RUN).trim().split("\\s+")) {
            if (!step.isEmpty()) d.step(step);
        }
    }

    /**
     * Ends the app's process, for a test class that starts the app more than once: what the process
     * keeps (Koin's global context, the splash's top-level vars) would outlive it in this JVM. Call it
     * in an @After.
     */
    public static void endProcess() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        itech.pdfreader.editor.creator.ui.StartActivityKt.setSavedAnimationProgress(0f);
        itech.pdfreader.editor.creator.ui.StartActivityKt.setButtonVisibilty(false);
    }

    /** Holds the screens the app has opened, top last, and follows the activities they start. */
    public static class Driver {
        public final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        public final Application app = RuntimeEnvironment.getApplication();

        public Driver() {
            // the device has shared storage (Environment.isExternalStorageManager() reads its first volume)
            ShadowEnvironment.addExternalDir("emulated");
            // and all-files access is the user's to give, in the system's settings screen
            shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        }

        public Driver launch() {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("[app] " + app.getClass().getSimpleName() + " starts " + launch.getComponent().getShortClassName());
            open(launch);
            settle();
            print();
            return this;
        }

        public Activity top() {
            return screens.peekLast().get();
        }

        public <T extends View> T view(String idName) {
            int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
            T v = top().findViewById(id);
            if (v == null) throw new AssertionError("no view '" + idName + "' on " + top().getClass().getSimpleName());
            return v;
        }

        public Driver step(String step) {
            System.out.println("[app] > " + step);
            if (step.equals("back")) {
                top().onBackPressed();
            } else if (step.startsWith("tap:")) {
                return tap(step.substring(4).replace('_', ' '));
            } else if (step.startsWith("wait:")) {
                idle(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                ((EditText) view(kv[0])).setText(kv[1]);
            } else {
                View v = view(step);
                if (!v.isShown()) throw new AssertionError("'" + step + "' is not shown on " + top().getClass().getSimpleName());
                v.performClick();
            }
            settle();
            print();
            return this;
        }

        /** Lets the main looper, timers and background work run, and opens the activities they start. */
        public void settle() {
            for (int i = 0; i < 60; i++) {
                idle(100);
                if (i % 5 == 4) draw();
                Intent next;
                while ((next = shadowOf(app).getNextStartedActivity()) != null) open(next);
                allowPermissions();
                while (screens.size() > 1 && top().isFinishing()) {
                    // the screen below comes back to the front (it was stopped when the finished one opened)
                    ActivityController<? extends Activity> gone = screens.removeLast().pause();
                    if (!top().isFinishing()) screens.peekLast().restart().resume();
                    gone.stop().destroy();
                }
            }
        }

        /** Draws the shown windows, as the device does each frame: views that scroll or slide (the drawer) move on then. */
        public void draw() {
            android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
            for (View w : windows()) w.draw(canvas);
        }

        public void idle(long ms) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
            try {
                Thread.sleep(Math.min(ms, 20));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        /** The user allows what the top screen asks for, and the screen gets the answer. */
        void allowPermissions() {
            ShadowActivity.PermissionsRequest req = shadowOf(top()).getLastRequestedPermission();
            if (req == null || req == answered) return;
            answered = req;
            System.out.println("[app] user allows " + Arrays.toString(req.requestedPermissions));
            shadowOf(app).grantPermissions(req.requestedPermissions);
            int[] granted = new int[req.requestedPermissions.length];
            top().onRequestPermissionsResult(req.requestCode, req.requestedPermissions, granted);
        }

        private ShadowActivity.PermissionsRequest answered;

        @SuppressWarnings("unchecked")
        void open(Intent intent) {
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                // another app or a system screen: the user looks at it (grants all-files access there) and comes back
                System.out.println("[app] outside the app: " + intent + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
                if (String.valueOf(intent.getAction()).contains("ALL_FILES_ACCESS")) {
                    shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                }
                screens.peekLast().pause().stop().restart().resume();
                return;
            }
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                if (!screens.isEmpty() && !top().isFinishing()) screens.peekLast().pause().stop();
                screens.addLast(Robolectric.buildActivity(cls, intent).setup());
            } catch (ClassNotFoundException | RuntimeException e) {
                System.out.println("[app] cannot open " + intent + ": " + e);
                if (e instanceof RuntimeException) throw (RuntimeException) e;
            }
        }

        public void print() {
            System.out.println("[app] screen: " + top().getClass().getSimpleName());
            dump(top().getWindow().getDecorView().findViewById(android.R.id.content), "  ");
            View w = windows().get(windows().size() - 1);
            if (w != top().getWindow().getDecorView()) {
                System.out.println("[app] over it: " + w.getClass().getSimpleName());
                dump(w, "  ");
            }
        }

        /** The shown windows, the top-most (a dialog, sheet or popup menu over the screen) last. */
        public java.util.List<View> windows() {
            java.util.List<View> shown = new java.util.ArrayList<>();
            for (View v : android.view.WindowManagerGlobal.getInstance().getWindowViews()) if (v.isShown()) shown.add(v);
            return shown;
        }

        /** Taps the on-screen view showing this text in the top-most window that has one (a row, tab, menu item, button). */
        public Driver tap(String text) {
            System.out.println("[app] > tap \"" + text + "\"");
            java.util.List<View> ws = windows();
            for (int i = ws.size() - 1; i >= 0; i--) {
                java.util.List<View> found = new java.util.ArrayList<>();
                find(ws.get(i), text, found);
                for (View v : found) {
                    for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                        if (v.getParent() instanceof android.widget.AdapterView) {
                            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                            int pos = list.getPositionForView(v);
                            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                        } else if (v.isClickable()) {
                            v.performClick();
                        } else {
                            continue;
                        }
                        settle();
                        print();
                        return this;
                    }
                }
            }
            throw new AssertionError("no \"" + text + "\" to tap on " + top().getClass().getSimpleName());
        }

        /** The shown, on-screen views showing this text, in tree order. */
        public void find(View v, String text, java.util.List<View> found) {
            if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, found);
            }
        }

        private void dump(View v, String indent) {
            if (!v.isShown()) return;
            String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? " #" + app.getResources().getResourceEntryName(v.getId()) : "";
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
            if (!id.isEmpty() || (text != null && text.length() > 0)) {
                System.out.println("[app] " + indent + v.getClass().getSimpleName() + id + (text != null && text.length() > 0 ? " \"" + text + "\"" : ""));
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
