package itech.pdfreader.editor.creator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import itech.pdfreader.editor.creator.services.UploadingFileService;
import itech.pdfreader.editor.creator.ui.StartActivityKt;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app as a user would, with Robolectric as the Android host: MyApp from the manifest, the
 * launcher activity from the package manager, then the user's steps; each screen is printed as text.
 * Steps (-Dsteps="a b c"): an id name clicks that view on the top screen, "back" presses back,
 * "type:id=text" types into a field, "text:words" clicks what shows those words, "wait:ms" lets time pass.
 * Ids are looked up in the dialog on top first (android's too: button1 is a dialog's positive button).
 * Without steps it walks the first run:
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
     * Ends the app's process after a test (call it from @After): tests share one JVM, so what lives as
     * long as the process (Koin's global context, FileProvider's roots, top-level vars) would pass to the next
     * test's app.
     */
    public static void endProcess() throws ReflectiveOperationException {
        GlobalContext.INSTANCE.stopKoin();
        Field roots = FileProvider.class.getDeclaredField("sCache"); // the file roots of this test's folders
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        StartActivityKt.setButtonVisibilty(false);
        StartActivityKt.setSavedAnimationProgress(0f);
        UploadingFileService.Companion.setInProgress(false);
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
            // the system's media index of that storage
            Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
            // on the device's VM ("Dalvik") Retrofit answers on the main thread; OkHttp keeps the JVM's TLS
            String vm = System.getProperty("java.vm.name");
            try {
                Class.forName("okhttp3.internal.platform.Platform", true, getClass().getClassLoader());
                System.setProperty("java.vm.name", "Dalvik");
                Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            } finally {
                System.setProperty("java.vm.name", vm);
            }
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

        /** The latest dialog that is showing, or null. */
        public Dialog dialog() {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        }

        public Driver step(String step) {
            System.out.println("[app] > " + step);
            if (step.equals("back")) {
                top().onBackPressed();
            } else if (step.startsWith("wait:")) {
                idle(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("text:")) {
                View v = withText(dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView(), step.substring(5));
                if (v == null) throw new AssertionError("nothing shows '" + step.substring(5) + "' on " + top().getClass().getSimpleName());
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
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
                Intent next;
                while ((next = shadowOf(app).getNextStartedActivity()) != null) open(next);
                allowPermissions();
                closeFinished();
                runServices();
                runDownloads();
            }
        }

        /** Finished screens go; the one that comes back to the top gets its result and resumes. */
        void closeFinished() {
            while (screens.size() > 1 && top().isFinishing()) {
                ActivityController<? extends Activity> done = screens.removeLast();
                Activity back = top();
                if (!back.isFinishing()) {
                    try {
                        shadowOf(back).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    } catch (RuntimeException notStartedForResult) {
                        // started with startActivity: no result to hand back
                    }
                }
                done.pause().stop().destroy();
                if (!back.isFinishing()) screens.peekLast().restart().resume();
            }
            for (ActivityController<? extends Activity> c : screens.toArray(new ActivityController<?>[0])) {
                if (c != screens.peekLast() && c.get().isFinishing()) {
                    screens.remove(c);
                    c.destroy();
                }
            }
        }

        /** Services the app started: the host creates each once and hands it every start; stopped ones end. */
        public final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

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
            for (long id = 0; id <= shadowOf(dm).getRequestCount(); id++) {
                DownloadManager.Request r = shadowOf(dm).getRequest(id);
                if (r == null || shadowOf(r).getStatus() == DownloadManager.STATUS_SUCCESSFUL
                        || shadowOf(r).getStatus() == DownloadManager.STATUS_FAILED) continue;
                File dest = new File(shadowOf(r).getDestination().getPath());
                int status = DownloadManager.STATUS_FAILED;
                try (InputStream in = new URL(shadowOf(r).getUri().toString()).openStream()) {
                    dest.getParentFile().mkdirs();
                    long n = Files.copy(in, dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    shadowOf(r).setTotalSize(n);
                    shadowOf(r).setBytesSoFar(n);
                    status = DownloadManager.STATUS_SUCCESSFUL;
                } catch (IOException e) {
                    System.out.println("[app] download " + shadowOf(r).getUri() + " failed: " + e);
                }
                shadowOf(r).setStatus(status);
                System.out.println("[app] host downloaded " + shadowOf(r).getUri() + " -> " + dest);
                app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            }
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

        /** What the app handed to other apps and system screens (shares, mail, links), in order. */
        public final List<Intent> outside = new ArrayList<>();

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
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) screens.forEach(c -> c.get().finish());
                if (!screens.isEmpty() && !top().isFinishing()) screens.peekLast().pause().stop();
                screens.addLast(Robolectric.buildActivity(cls, intent).setup());
            } catch (ClassNotFoundException | RuntimeException e) {
                System.out.println("[app] cannot open " + intent + ": " + e);
                if (e instanceof RuntimeException) throw (RuntimeException) e;
            }
        }

        /** Whether the dialog on top, else the top screen, shows that text. */
        public boolean shows(String text) {
            return withText(dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView(), text) != null;
        }

        private static View withText(View v, String text) {
            if (!v.isShown()) return null;
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View found = withText(((ViewGroup) v).getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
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
    }

    /**
     * The host's media index (MediaStore.Files): the documents on shared storage (outside Android/, the
     * apps' own folders), with the columns asked for; a row's content Uri opens its file read-only.
     */
    public static class MediaIndex extends ContentProvider {
        /** Files by id (id - 1): a file keeps the id it was first listed with, as in the system's index. */
        private final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // a row's own Uri (…/file/<id>) answers that row; the collection answers the mime types asked for
            String id = uri.getLastPathSegment();
            List<File> rows = new ArrayList<>();
            if (id != null && id.matches("\\d+")) {
                File f = file(Integer.parseInt(id));
                if (f != null) rows.add(f);
            } else {
                collect(Environment.getExternalStorageDirectory(), rows);
                List<String> mimes = args == null ? List.of() : Arrays.asList(args);
                rows.removeIf(f -> !mimes.contains(mime(f)));
            }
            if (projection == null) projection = new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.DATE_MODIFIED};
            MatrixCursor c = new MatrixCursor(projection);
            for (File f : rows) {
                Object[] row = new Object[projection.length];
                for (int k = 0; k < row.length; k++) {
                    switch (projection[k]) {
                        case MediaStore.MediaColumns.DATA: row[k] = f.getAbsolutePath(); break;
                        case MediaStore.MediaColumns.DISPLAY_NAME: row[k] = f.getName(); break;
                        case MediaStore.MediaColumns.SIZE: row[k] = f.length(); break;
                        case MediaStore.MediaColumns.MIME_TYPE: row[k] = mime(f); break;
                        case MediaStore.MediaColumns.DATE_MODIFIED: row[k] = f.lastModified() / 1000; break;
                        case MediaStore.MediaColumns._ID: row[k] = id(f); break;
                        default: row[k] = null;
                    }
                }
                c.addRow(row);
            }
            return c;
        }

        private static String mime(File f) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(f.getName()));
        }

        private synchronized int id(File f) {
            if (!files.contains(f)) files.add(f);
            return files.indexOf(f) + 1;
        }

        private synchronized File file(int id) {
            return id >= 1 && id <= files.size() ? files.get(id - 1) : null;
        }

        private static void collect(File dir, List<File> into) {
            File[] list = dir.listFiles();
            if (list == null) return;
            Arrays.sort(list);
            for (File f : list) {
                if (f.isDirectory() && !f.getName().equals("Android")) collect(f, into);
                else if (f.isFile()) into.add(f);
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File f = file(Integer.parseInt(uri.getLastPathSegment()));
            if (f == null) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
