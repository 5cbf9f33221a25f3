/*
 * Drives the app inside a JUnit test under Robolectric, acting as both the Android host and the
 * user. A Driver launches the launcher activity, and each step word is then turned into a click,
 * back press, text tap, typing or passage of time. After every action, settle() advances the main
 * looper repeatedly and does the host's chores between rounds: opening started screens, closing
 * finished ones with their results, answering permission requests, running started services and
 * queued downloads. print() then dumps the shown views. The Driver's stack, outside intents,
 * services and for-result set are shared state, so its methods run in order on the test thread
 * after launch().
 */
package itech.pdfreader.editor.creator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as a user would, with Robolectric as the Android host: MyApp from the manifest, the
 * launcher activity from the package manager, then the user's steps; each screen is printed as text.
 * Steps (-Dsteps="a b c"): an id name clicks that view (in the dialog on top, else the top screen;
 * android's ids too, e.g. button1), "back" presses back, "tap:text" taps what shows that text,
 * "type:id=text" types into a field, "wait:ms" lets time pass. Without steps it walks the first run:
 * splash -> language -> tutorial -> permission -> main screen.
 *   mvn -q test -Dtest=RunApp [-Dsteps="..."]
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    /**
     * The default steps are id names clicked in turn. Each must be shown on the top screen (or the
     * dialog over it) when its turn comes, or step() fails the run.
     */
    static final String FIRST_RUN = "letsStart ivSet tvNext tvNext startBtn btn_allow_permission";

    /**
     * Runs the test without Maven: the arguments become the steps, each failure's trace goes to
     * stderr, and the exit code is 0 only when the whole run succeeded.
     */
    public static void main(String[] args) {
        // Set before JUnitCore starts the Robolectric runner, which is what reads it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) System.setProperty("steps", String.join(" ", args));
        Result r = JUnitCore.runClasses(RunApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        Driver d = new Driver().launch();
        // Trimming first keeps leading spaces from producing an empty first token. An all-blank
        // property still trims to "" and splits into [""], which the isEmpty check skips.
        for (String step : System.getProperty("steps", FIRST_RUN).trim().split("\\s+")) {
            if (!step.isEmpty()) d.step(step);
        }
    }

    /**
     * The host around the app: holds the screens it opened (top last), follows the activities and
     * services it starts, hands results back, answers as the user and the system would.
     */
    public static class Driver {
        /**
         * The top screen is last, so peekLast() is what the user sees; top() only has something
         * after launch() has opened a screen.
         */
        public final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        public final Application app = RuntimeEnvironment.getApplication();
        /** The intents the app sent outside itself (other apps, system screens), oldest first. */
        public final List<Intent> outside = new ArrayList<>();
        /** Services the app started: the host creates each once and hands it every start; stopped ones end. */
        public final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
        /** Runtime permissions the user refuses when asked; the rest are allowed. */
        public final Set<String> refused = new HashSet<>();
        /** Intents started for a result, and the intent each screen was opened with. */
        private final Set<Intent.FilterComparison> forResult = new HashSet<>();
        /**
         * Lets close() find the intent a finished screen was opened with, to match it against
         * forResult.
         */
        private final Map<Activity, Intent> openedWith = new HashMap<>();
        /**
         * The permission request already answered. settle() calls allowPermissions() every round,
         * and this keeps each request from being answered more than once.
         */
        private ShadowActivity.PermissionsRequest answered;

        /**
         * Needs the Robolectric environment of the running test, and must be built before launch()
         * so storage, app ops and the media provider exist when the first screen is created.
         */
        public Driver() {
            // the device has shared storage (Environment.isExternalStorageManager() reads its first volume)
            ShadowEnvironment.addExternalDir("emulated");
            // and all-files access is the user's to give, in the system's settings screen
            shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
            // the system's media index of that storage
            Robolectric.setupContentProvider(DeviceFiles.MediaStoreProvider.class, MediaStore.AUTHORITY);
            // on the device's VM ("Dalvik") Retrofit answers on the main thread; OkHttp keeps the JVM's TLS
            String vm = System.getProperty("java.vm.name");
            // Class.forName with initialize=true runs each class's static setup now, and that
            // setup fixes the platform it detects. OkHttp is initialized under the real VM name
            // and Retrofit under "Dalvik". The finally block restores the name for everything
            // else, even when loading fails.
            try {
                Class.forName("okhttp3.internal.platform.Platform", true, getClass().getClassLoader());
                System.setProperty("java.vm.name", "Dalvik");
                Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
            } catch (ClassNotFoundException e) {
                // A missing class ends the run as a test failure.
                throw new AssertionError(e);
            } finally {
                System.setProperty("java.vm.name", vm);
            }
        }

        public Driver launch() {
            // Resolves the manifest's launcher activity; if there is none, the intent is null and
            // the next line throws.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("[app] " + app.getClass().getSimpleName() + " starts " + launch.getComponent().getShortClassName());
            open(launch);
            // ON_STOP first moves the process registry to CREATED, so ON_START and ON_RESUME then
            // raise it to RESUMED, as when an app comes to the foreground.
            process(Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME);
            settle();
            print();
            return this;
        }

        public Activity top() {
            return screens.peekLast().get();
        }

        /** The view with that id name (the app's, else android's, e.g. button1) in the dialog on top, else the top screen. */
        public <T extends View> T view(String idName) {
            int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
            if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
            Dialog d = dialog();
            T v = d != null && d.getWindow() != null ? d.getWindow().getDecorView().findViewById(id) : null;
            if (v == null) v = top().findViewById(id);
            if (v == null) throw new AssertionError("no view '" + idName + "' on " + top().getClass().getSimpleName());
            return v;
        }

        /** The dialog shown last, if it is showing, or null. */
        public Dialog dialog() {
            // The latest dialog is kept even after it is dismissed, so isShowing() filters that
            // case to null.
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        }

        /** Clicks the view with that id name in the dialog shown last (bottom sheets included). */
        public Driver tapInDialog(String idName) {
            Dialog dialog = dialog();
            // Looks up only the app's ids, unlike view(), and only inside the showing dialog. A
            // hidden match fails just as a missing one does.
            View v = dialog == null ? null : dialog.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
            if (v == null || !v.isShown()) throw new AssertionError("no shown '" + idName + "' in a dialog on " + top().getClass().getSimpleName());
            System.out.println("[app] > dialog " + idName);
            v.performClick();
            settle();
            print();
            return this;
        }

        /** Clicks a button (DialogInterface.BUTTON_POSITIVE...) of the dialog shown last. */
        public Driver dialogButton(int which) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("[app] > dialog button " + which);
            // The androidx AlertDialog does not extend the platform AlertDialog, so each needs its
            // own cast. Any other dialog type fails the cast, and no dialog at all fails with a
            // null pointer.
            if (dialog instanceof androidx.appcompat.app.AlertDialog) ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
            else ((android.app.AlertDialog) dialog).getButton(which).performClick();
            settle();
            print();
            return this;
        }

        public Driver step(String step) {
            System.out.println("[app] > " + step);
            // Every branch except tap falls through to settle() and print(); tap returns early
            // because it already does both.
            if (step.equals("back")) {
                top().onBackPressed();
            } else if (step.startsWith("tap:")) {
                return tap(step.substring(4));
            } else if (step.startsWith("wait:")) {
                idle(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("type:")) {
                // The limit of 2 lets the text itself contain '='. For example, "type:name=a=b"
                // sets "a=b" into the field "name". Without any '=', kv has one element and
                // reading kv[1] throws.
                String[] kv = step.substring(5).split("=", 2);
                ((EditText) view(kv[0])).setText(kv[1]);
            } else {
                // Any other word is taken as an id name.
                View v = view(step);
                // A view the user could not see is not clicked, even though performClick would
                // work on it.
                if (!v.isShown()) throw new AssertionError("'" + step + "' is not shown on " + top().getClass().getSimpleName());
                v.performClick();
            }
            settle();
            print();
            return this;
        }

        /** Taps the on-screen view showing this text in the top-most window that has one (a row, tab, menu item, button). */
        public Driver tap(String text) {
            // Windows are searched from the top-most down, and matches within each window in tree
            // order. From each matching TextView the loop climbs toward the root to the first
            // ancestor that can take the tap. A row of an AdapterView gets an item click at its
            // position; a clickable view gets a click. Example: a plain TextView inside a ListView
            // row is not clickable, but its row's parent is the ListView, so the row's item click
            // fires.
            System.out.println("[app] > tap \"" + text + "\"");
            List<View> ws = windows();
            for (int i = ws.size() - 1; i >= 0; i--) {
                List<View> found = new ArrayList<>();
                find(ws.get(i), text, found);
                for (View v : found) {
                    for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                        if (v.getParent() instanceof AdapterView) {
                            AdapterView<?> list = (AdapterView<?>) v.getParent();
                            int pos = list.getPositionForView(v);
                            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                        } else if (v.isClickable()) {
                            v.performClick();
                        } else {
                            // Skips to the loop's update, which moves v to its parent.
                            continue;
                        }
                        settle();
                        print();
                        return this;
                    }
                }
            }
            // Reached when no window shows the text, or no match has a tappable ancestor.
            throw new AssertionError("no \"" + text + "\" to tap on " + top().getClass().getSimpleName());
        }

        /** Whether the top-most window shows that text. */
        public boolean shows(String text) {
            List<View> found = new ArrayList<>();
            List<View> ws = windows();
            // Looks only at the top-most window, so text under a dialog counts as not shown.
            find(ws.get(ws.size() - 1), text, found);
            return !found.isEmpty();
        }

        /** The shown, on-screen views showing this text, in tree order. */
        public void find(View v, String text, List<View> found) {
            // getGlobalVisibleRect is false for a view wholly clipped or off-screen, such as a row
            // scrolled out. Returning here prunes its whole subtree. contentEquals compares
            // characters exactly, including case, whatever the CharSequence type.
            if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, found);
            }
        }

        /** The shown windows, the top-most (a dialog, sheet or popup menu over the screen) last. */
        public List<View> windows() {
            List<View> shown = new ArrayList<>();
            // Hidden roots, such as a dismissed dialog's window, are dropped. The order of the
            // remaining roots is WindowManagerGlobal's.
            for (View v : WindowManagerGlobal.getInstance().getWindowViews()) if (v.isShown()) shown.add(v);
            return shown;
        }

        /** Picks the item with that id name from the menu of the view (a drawer's or a bottom bar's) on the top screen. */
        public Driver menu(String menuView, String item) {
            System.out.println("[app] > " + menuView + ": " + item);
            // getMenu is called by reflection, so any view that has such a method works (a
            // navigation drawer, a bottom bar). A view without it fails the call.
            Menu m = (Menu) ReflectionHelpers.callInstanceMethod(view(menuView), "getMenu");
            // Dispatches the item as if the user had selected it, with no flags.
            m.performIdentifierAction(app.getResources().getIdentifier(item, "id", app.getPackageName()), 0);
            settle();
            print();
            return this;
        }

        /**
         * The user leaves the app (home) and comes back to it a while later. The system tells the
         * process when it goes to the background and comes back (ProcessLifecycleOwner; Robolectric
         * doesn't start the androidx-startup provider that would report it).
         */
        public Driver home() {
            System.out.println("[app] > home, and back to the app");
            // Follows the device's order: the screen pauses and stops before the process is told
            // it went to the background. A second of looper time passes so timers due in that gap
            // fire. The screen restarts before the process reports START, and resumes before it
            // reports RESUME.
            ActivityController<? extends Activity> c = screens.peekLast();
            c.pause().stop();
            process(Lifecycle.Event.ON_STOP);
            idle(1000);
            c.restart();
            process(Lifecycle.Event.ON_START);
            c.resume();
            process(Lifecycle.Event.ON_RESUME);
            settle();
            print();
            return this;
        }

        private void process(Lifecycle.Event... events) {
            // Assumes the process lifecycle is a LifecycleRegistry, which is the only type that
            // accepts events from outside.
            for (Lifecycle.Event e : events) ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(e);
        }

        /** Lets the main looper, timers and background work run, and does what the host does in between. */
        public void settle() {
            // Each call gives 60 rounds of 100 ms, which is 6 s of looper time. A draw happens on
            // rounds 4, 9, … 59, every 500 ms. Within a round, for-result starts are recorded
            // before open() handles the started activities, so close() can later tell that a
            // result was asked for.
            for (int i = 0; i < 60; i++) {
                idle(100);
                if (i % 5 == 4) draw();
                ShadowActivity.IntentForResult r;
                while ((r = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                    // A plain startActivity goes through with request code -1, so only real
                    // for-result starts are kept.
                    if (r.requestCode >= 0) forResult.add(new Intent.FilterComparison(r.intent));
                }
                Intent next;
                while ((next = shadowOf(app).getNextStartedActivity()) != null) open(next);
                allowPermissions();
                while (screens.size() > 1 && top().isFinishing()) close();
                // Finished screens below the top are destroyed without passing on results. The
                // deque is copied first because removing from it while iterating it would throw.
                for (ActivityController<? extends Activity> c : screens.toArray(new ActivityController<?>[0])) {
                    if (c != screens.peekLast() && c.get().isFinishing()) {
                        screens.remove(c);
                        c.destroy();
                    }
                }
                // Run every round, so the broadcasts and callbacks they trigger get looper time in
                // the rounds that follow.
                runServices();
                runDownloads();
            }
        }

        /** Lets the app run until the condition holds: for work on worker threads that takes real time (OCR, PDF pages). */
        public Driver until(BooleanSupplier condition) {
            // Measured in wall-clock time because the awaited work runs on real threads. Each pass
            // spends a full settle() of 60 looper rounds.
            long end = System.currentTimeMillis() + 60_000;
            while (!condition.getAsBoolean()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("still waiting on " + top().getClass().getSimpleName());
                settle();
            }
            print();
            return this;
        }

        /**
         * idleFor moves the main looper's clock forward by ms and runs tasks that fall due. The
         * short real sleep, at most 20 ms, gives worker threads time to post back. The final
         * idle() runs what they posted without moving the clock. For example, idle(100) advances
         * 100 ms, sleeps 20 ms, then drains.
         */
        public void idle(long ms) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
            try {
                Thread.sleep(Math.min(ms, 20));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        /** Draws the shown windows, as the device does each frame: views that scroll or slide (the drawer) move on then. */
        public void draw() {
            // Only the drawing pass matters, not the pixels, so a 1×1 bitmap is enough.
            Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
            for (View w : windows()) w.draw(canvas);
        }

        /** The user allows what the top screen asks for (but what is refused), and the screen gets the answer. */
        void allowPermissions() {
            // Robolectric keeps the last request object. Comparing by identity answers each new
            // request once, while a fresh call to requestPermissions yields a new object that gets
            // answered again.
            ShadowActivity.PermissionsRequest req = shadowOf(top()).getLastRequestedPermission();
            if (req == null || req == answered) return;
            answered = req;
            System.out.println("[app] user allows " + Arrays.toString(req.requestedPermissions) + (refused.isEmpty() ? "" : " but " + refused));
            // The array starts at 0, which is PERMISSION_GRANTED, so only refused entries change.
            // Allowed permissions are also granted to the app, so later permission checks agree
            // with the answer.
            int[] granted = new int[req.requestedPermissions.length];
            for (int i = 0; i < granted.length; i++) {
                if (refused.contains(req.requestedPermissions[i])) granted[i] = android.content.pm.PackageManager.PERMISSION_DENIED;
                else shadowOf(app).grantPermissions(req.requestedPermissions[i]);
            }
            // The answer goes straight to the top screen, the one that asked.
            top().onRequestPermissionsResult(req.requestCode, req.requestedPermissions, granted);
        }

        /** A finished screen goes; its result goes back to the screen below if it was asked for, which comes back. */
        private void close() {
            // The screen is taken off the stack before its lifecycle ends, so top() below refers
            // to the screen underneath.
            Activity done = screens.removeLast().pause().stop().destroy().get();
            Intent opened = openedWith.remove(done);
            // A result is handed back only when the opening intent matches a recorded for-result
            // start. FilterComparison uses filterEquals, which ignores extras, so two such starts
            // differing only in extras count as one.
            if (opened != null && forResult.remove(new Intent.FilterComparison(opened))) {
                shadowOf(top()).receiveResult(opened, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            // The screen below comes back only if it is not itself finishing; if it is, settle()'s
            // loop closes it next.
            if (!top().isFinishing()) screens.peekLast().restart().resume();
        }

        /** The last intent that went to another app or a system screen. */
        public Intent lastOutside() {
            // Throws when nothing has gone outside yet.
            return outside.get(outside.size() - 1);
        }

        /** The other app (a picker, a camera) answers the last intent sent to it. */
        public Driver answer(int resultCode, Intent data) {
            System.out.println("[app] outside app answers " + resultCode + " " + data);
            Intent asked = lastOutside();
            // Removing the intent keeps a later close() from matching it again. The result goes to
            // the current top screen, which is taken to be the one that sent it.
            forResult.remove(new Intent.FilterComparison(asked));
            shadowOf(top()).receiveResult(asked, resultCode, data);
            settle();
            print();
            return this;
        }

        @SuppressWarnings("unchecked")
        void runServices() {
            Intent start;
            while ((start = shadowOf(app).getNextStartedService()) != null) {
                String name = start.getComponent().getClassName();
                System.out.println("[app] host starts service " + name.substring(name.lastIndexOf('.') + 1));
                try {
                    ServiceController<? extends Service> s = services.get(name);
                    if (s == null) services.put(name, s = Robolectric.buildService((Class<? extends Service>) Class.forName(name), start).create());
                    s.withIntent(start).startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
            for (String name : services.keySet().toArray(new String[0])) {
                if (shadowOf(services.get(name).get()).isStoppedBySelf()) services.remove(name).destroy();
            }
        }

        /** The host's DownloadManager: fetches each queued URL into its destination, then broadcasts completion. */
        void runDownloads() {
            DownloadManager dm = app.getSystemService(DownloadManager.class);
            // Ids from 0 up to and including the request count are tried, and unknown ids give
            // null and are skipped. Requests already successful or failed are skipped, so each is
            // fetched only once across rounds.
            for (long id = 0; id <= shadowOf(dm).getRequestCount(); id++) {
                DownloadManager.Request r = shadowOf(dm).getRequest(id);
                if (r == null || shadowOf(r).getStatus() == DownloadManager.STATUS_SUCCESSFUL
                        || shadowOf(r).getStatus() == DownloadManager.STATUS_FAILED) continue;
                File dest = new File(shadowOf(r).getDestination().getPath());
                int status = DownloadManager.STATUS_FAILED;
                // Fetches the URL for real through java.net, so a download needs network access
                // from the test machine.
                try (InputStream in = new URL(shadowOf(r).getUri().toString()).openStream()) {
                    dest.getParentFile().mkdirs();
                    long n = Files.copy(in, dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    shadowOf(r).setTotalSize(n);
                    shadowOf(r).setBytesSoFar(n);
                    status = DownloadManager.STATUS_SUCCESSFUL;
                } catch (IOException e) {
                    System.out.println("[app] download " + shadowOf(r).getUri() + " failed: " + e);
                }
                // Marked failed whenever the fetch threw, and then the completion broadcast is
                // sent all the same, with the id, so the app's receiver sees either outcome.
                shadowOf(r).setStatus(status);
                System.out.println("[app] host downloaded " + shadowOf(r).getUri() + " -> " + dest);
                app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            }
        }

        @SuppressWarnings("unchecked")
        void open(Intent intent) {
            // An intent with no component, or one aimed at another package, counts as outside. It
            // is recorded for lastOutside() and answer(). String.valueOf turns a null action into
            // "null", so the contains check cannot throw. The current screen then goes through
            // pause, stop, restart and resume, as when the user returns.
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                // another app or a system screen: the user looks at it (grants all-files access there) and comes back
                System.out.println("[app] outside the app: " + intent + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
                outside.add(intent);
                if (String.valueOf(intent.getAction()).contains("ALL_FILES_ACCESS")) {
                    shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                }
                screens.peekLast().pause().stop().restart().resume();
                return;
            }
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                // CLEAR_TASK only marks every existing screen finished; settle() removes them
                // afterwards, while the new screen goes on top.
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) screens.forEach(c -> c.get().finish());
                // The screen being covered is stopped, unless it is already finishing.
                if (!screens.isEmpty() && !top().isFinishing()) screens.peekLast().pause().stop();
                // setup() takes the new activity through create, start, post-create, resume and
                // visible.
                screens.addLast(Robolectric.buildActivity(cls, intent).setup());
                openedWith.put(top(), intent);
            } catch (ClassNotFoundException | RuntimeException e) {
                System.out.println("[app] cannot open " + intent + ": " + e);
                // A class that cannot be found is only reported. A crash while creating the screen
                // is rethrown so the test fails.
                if (e instanceof RuntimeException) throw (RuntimeException) e;
            }
        }

        public void print() {
            // Dumps the top screen's content view, then the top-most window as well when it is not
            // that screen's own decor view (a dialog, sheet or popup).
            System.out.println("[app] screen: " + top().getClass().getSimpleName());
            dump(top().getWindow().getDecorView().findViewById(android.R.id.content), "  ");
            List<View> ws = windows();
            View w = ws.isEmpty() ? null : ws.get(ws.size() - 1);
            if (w != null && w != top().getWindow().getDecorView()) {
                System.out.println("[app] over it: " + w.getClass().getSimpleName());
                dump(w, "  ");
            }
        }

        private void dump(View v, String indent) {
            if (!v.isShown()) return;
            // Only app resource ids, whose top byte is 0x7f, get a name. Android's ids and the
            // small ids from View.generateViewId are left unnamed, so getResourceEntryName is
            // never asked about them.
            String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? " #" + app.getResources().getResourceEntryName(v.getId()) : "";
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
            // A view with neither an id name nor text is not printed, but its children are still
            // visited one level deeper.
            if (!id.isEmpty() || (text != null && text.length() > 0)) {
                System.out.println("[app] " + indent + v.getClass().getSimpleName() + id + (text != null && text.length() > 0 ? " \"" + text + "\"" : ""));
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
            }
        }

        /** The user picks the entry that shows this text in the popup menu on screen (scrolling to it if needed). */
        public Driver pick(String text) {
            System.out.println("[app] > pick " + text);
            // The latest popup window is taken from the application's shadow; a dismissed one
            // fails the check below.
            android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            if (popup == null || !popup.isShowing()) throw new AssertionError("no popup menu on " + top().getClass().getSimpleName());
            // Takes the first AdapterView inside the popup's content. A popup without one leaves
            // list null and fails on the next line.
            android.widget.AdapterView<?> list = first(popup.getContentView(), android.widget.AdapterView.class);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Each row is built fresh from the adapter (no view to reuse), so entries scrolled
                // out of view are found too. The item click is then delivered with that fresh row
                // and its position.
                View row = list.getAdapter().getView(i, null, list);
                if (first(row, TextView.class, text) != null) {
                    list.performItemClick(row, i, list.getAdapter().getItemId(i));
                    settle();
                    print();
                    return this;
                }
            }
            throw new AssertionError("no '" + text + "' in the popup menu");
        }

        /** The row at this position of the list (a RecyclerView) on the top screen, scrolled into view. */
        public View item(String listId, int position) {
            androidx.recyclerview.widget.RecyclerView list = view(listId);
            // The 100 ms idle after scrolling lets layout run, so the holder for the position
            // exists when it is looked up.
            list.scrollToPosition(position);
            idle(100);
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row == null) throw new AssertionError("no row " + position + " in '" + listId + "' on " + top().getClass().getSimpleName());
            return row.itemView;
        }

        /**
         * Depth-first, returning the first match in tree order, or null. When text is given, it is
         * compared exactly with the view's text, so the type must be TextView or a subclass, or
         * the cast throws. Example: first(row, TextView.class, "Open") finds the first TextView
         * under row reading exactly "Open".
         */
        static <T extends View> T first(View v, Class<T> type, String... text) {
            if (type.isInstance(v) && (text.length == 0 || text[0].contentEquals(((TextView) v).getText()))) return type.cast(v);
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                T f = first(((ViewGroup) v).getChildAt(i), type, text);
                if (f != null) return f;
            }
            return null;
        }
    }
}
