package itech.pdfreader.editor.creator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.koin.core.context.GlobalContext;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as a user would, with Robolectric as the Android host: MyApp from the manifest, the
 * launcher activity from the package manager, then the user's steps; each screen is printed as text.
 * Steps (-Dsteps="a b c"): an id name clicks that view on the top screen, "back" presses back,
 * "tap:text" clicks what shows that text, "type:id=text" types into a field, "wait:ms" lets time pass. Without steps it walks the first run:
 * splash -> language -> tutorial -> permission -> main screen.
 *   mvn -q test -Dtest=RunApp [-Dsteps="..."]
 */
@RunWith(RobolectricTestRunner.class)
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

    /** Holds the screens the app has opened, top last, and follows the activities they start. */
    public static class Driver {
        public final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        public final Application app = RuntimeEnvironment.getApplication();
        /** The intents the app sent outside itself (other apps, system screens), oldest first. */
        public final List<Intent> outside = new ArrayList<>();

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
            process(Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME);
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

        /** Clicks the view with that id name in the dialog shown last (bottom sheets included). */
        public Driver tapInDialog(String idName) {
            Dialog dialog = dialog();
            View v = dialog == null ? null : dialog.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
            if (v == null || !v.isShown()) throw new AssertionError("no shown '" + idName + "' in a dialog on " + top().getClass().getSimpleName());
            System.out.println("[app] > dialog " + idName);
            v.performClick();
            settle();
            print();
            return this;
        }

        public Driver step(String step) {
            System.out.println("[app] > " + step);
            if (step.equals("back")) {
                top().onBackPressed();
            } else if (step.startsWith("wait:")) {
                idle(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("tap:")) {
                tap(step.substring(4));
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

        /** Clicks the shown view that shows this text (a tab, a dialog or menu entry), or its clickable parent. */
        void tap(String text) {
            Dialog dialog = dialog();
            View v = dialog != null ? find(dialog.getWindow().getDecorView(), text) : null;
            if (v == null) v = find(top().getWindow().getDecorView(), text);
            if (v == null) throw new AssertionError("no '" + text + "' shown on " + top().getClass().getSimpleName());
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        }

        private static View find(View v, String text) {
            if (!v.isShown()) return null;
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View f = find(((ViewGroup) v).getChildAt(i), text);
                    if (f != null) return f;
                }
            }
            return null;
        }

        /**
         * The user leaves the app (home) and comes back to it a while later. The system tells the
         * process when it goes to the background and comes back (ProcessLifecycleOwner; Robolectric
         * doesn't start the androidx-startup provider that would report it).
         */
        public Driver home() {
            System.out.println("[app] > home, and back to the app");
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
            for (Lifecycle.Event e : events) ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(e);
        }

        /** Picks the item with that id name from the menu of the view (a drawer's or a bottom bar's) on the top screen. */
        public Driver menu(String menuView, String item) {
            System.out.println("[app] > " + menuView + ": " + item);
            Menu m = (Menu) ReflectionHelpers.callInstanceMethod(view(menuView), "getMenu");
            m.performIdentifierAction(app.getResources().getIdentifier(item, "id", app.getPackageName()), 0);
            settle();
            print();
            return this;
        }

        /** The dialog shown last, or null. */
        public Dialog dialog() {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        }

        /** Lets the main looper, timers and background work run, and opens the activities they start. */
        public void settle() {
            for (int i = 0; i < 60; i++) {
                idle(100);
                Intent next;
                ShadowActivity.IntentForResult r;
                while ((r = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                    if (r.requestCode >= 0) forResult.add(new Intent.FilterComparison(r.intent));
                }
                while ((next = shadowOf(app).getNextStartedActivity()) != null) open(next);
                allowPermissions();
                while (screens.size() > 1 && top().isFinishing()) close();
            }
        }

        /** Lets the app run until the condition holds: for work on worker threads that takes real time (OCR, PDF pages). */
        public Driver until(BooleanSupplier condition) {
            long end = System.currentTimeMillis() + 60_000;
            while (!condition.getAsBoolean()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("still waiting on " + top().getClass().getSimpleName());
                settle();
            }
            print();
            return this;
        }

        /** The last intent that went to another app or a system screen. */
        public Intent lastOutside() {
            return outside.get(outside.size() - 1);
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

        /** Intents started for a result; the screen each opened; the last intent to another app. */
        private final java.util.Set<Intent.FilterComparison> forResult = new java.util.HashSet<>();
        private final Map<Activity, Intent> openedWith = new HashMap<>();

        /** A finished screen goes; its result goes back to the screen below if it was asked for, which comes back. */
        private void close() {
            Activity done = screens.removeLast().pause().stop().destroy().get();
            Intent opened = openedWith.remove(done);
            if (opened != null && forResult.remove(new Intent.FilterComparison(opened))) {
                shadowOf(top()).receiveResult(opened, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            if (!top().isFinishing()) screens.peekLast().restart().resume();
        }

        /** Clicks a button (DialogInterface.BUTTON_POSITIVE...) of the dialog shown last. */
        public Driver dialogButton(int which) {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            System.out.println("[app] > dialog button " + which);
            if (dialog instanceof androidx.appcompat.app.AlertDialog) ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
            else ((android.app.AlertDialog) dialog).getButton(which).performClick();
            settle();
            print();
            return this;
        }

        /** The other app (a picker, a camera) answers the last intent sent to it. */
        public Driver answer(int resultCode, Intent data) {
            System.out.println("[app] outside app answers " + resultCode + " " + data);
            Intent asked = outside.get(outside.size() - 1);
            forResult.remove(new Intent.FilterComparison(asked));
            shadowOf(top()).receiveResult(asked, resultCode, data);
            settle();
            print();
            return this;
        }

        @SuppressWarnings("unchecked")
        void open(Intent intent) {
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
                if (!screens.isEmpty() && !top().isFinishing()) screens.peekLast().pause().stop();
                screens.addLast(Robolectric.buildActivity(cls, intent).setup());
                openedWith.put(top(), intent);
            } catch (ClassNotFoundException | RuntimeException e) {
                System.out.println("[app] cannot open " + intent + ": " + e);
                if (e instanceof RuntimeException) throw (RuntimeException) e;
            }
        }

        public void print() {
            System.out.println("[app] screen: " + top().getClass().getSimpleName());
            dump(top().getWindow().getDecorView().findViewById(android.R.id.content), "  ");
            if (dialog() != null) {
                System.out.println("[app] dialog: " + dialog().getClass().getSimpleName());
                dump(dialog().getWindow().getDecorView(), "  ");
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

        /** The user picks the entry that shows this text in the popup menu on screen (scrolling to it if needed). */
        public Driver pick(String text) {
            System.out.println("[app] > pick " + text);
            android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            if (popup == null || !popup.isShowing()) throw new AssertionError("no popup menu on " + top().getClass().getSimpleName());
            android.widget.AdapterView<?> list = first(popup.getContentView(), android.widget.AdapterView.class);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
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
            list.scrollToPosition(position);
            idle(100);
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row == null) throw new AssertionError("no row " + position + " in '" + listId + "' on " + top().getClass().getSimpleName());
            return row.itemView;
        }

        private static <T extends View> T first(View v, Class<T> type, String... text) {
            if (type.isInstance(v) && (text.length == 0 || text[0].contentEquals(((TextView) v).getText()))) return type.cast(v);
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                T f = first(((ViewGroup) v).getChildAt(i), type, text);
                if (f != null) return f;
            }
            return null;
        }
    }
}
