/*
 * Builds test files on the emulated shared storage and serves them through a ContentProvider that
 * answers like the system's files collection. The pdf, office and text writers all go through
 * file(), which resolves against root and creates parent folders. MediaStoreProvider rebuilds an
 * in-memory SQLite table from a walk of the storage root on every query. Row ids stay stable per
 * absolute path, so a Uri keeps naming the same file across rescans. getType, openFile and delete
 * all turn a Uri into a path through that same query.
 */
package itech.pdfreader.editor.creator;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Test support, the host side of the device: the user's files on shared storage, and the system's
 * MediaStore ("media" authority) that indexes them the way the platform does. A query runs as SQL
 * over a "files" table rebuilt from the disk (so files written, renamed or deleted show at once);
 * a row's content URI opens its file; deleting a row deletes the file. Also writes documents:
 * PDFs with iText, office files with POI, plain text.
 *
 *   DeviceFiles device = DeviceFiles.install();            // before the app starts
 *   File pdf = device.pdf("Documents/Report.pdf", "page one", "page two");
 *   File sheet = device.office("Download/Budget.xlsx", "row one");
 */
public final class DeviceFiles {
    /**
     * The shared storage root; every relative path given to the writers resolves against it.
     */
    public final File root;

    private DeviceFiles(File root) {
        this.root = root;
    }

    /** The device's shared storage (RunApp.Driver gives the device that storage and registers its MediaStore). */
    public static DeviceFiles install() {
        ShadowEnvironment.addExternalDir("emulated");
        return new DeviceFiles(Environment.getExternalStorageDirectory());
    }

    public File file(String relPath) {
        File f = new File(root, relPath);
        // Creates missing parent folders, so for example Download/Budget.xlsx works on fresh
        // storage; the file itself is left to the caller.
        f.getParentFile().mkdirs();
        return f;
    }

    /** A PDF (iText) with one page per text. */
    public File pdf(String relPath, String... pages) {
        File f = file(relPath);
        try (OutputStream out = new FileOutputStream(f)) {
            Document doc = new Document();
            PdfWriter.getInstance(doc, out);
            doc.open();
            // open() starts the first page, so newPage() is called only before each later text:
            // three texts give three pages.
            for (int i = 0; i < pages.length; i++) {
                if (i > 0) doc.newPage();
                doc.add(new Paragraph(pages[i]));
            }
            doc.close();
        } catch (Exception e) {
            // Checked iText and I/O exceptions are rethrown unchecked, so callers need no throws
            // clause.
            throw new RuntimeException(e);
        }
        return f;
    }

    /** An office document made with POI, its format from the extension (docx, xlsx, xls, pptx, ppt): one paragraph, row or slide per text. */
    public File office(String relPath, String... texts) {
        File f = file(relPath);
        // The extension after the last dot, compared case-sensitively. xls picks HSSF and any
        // other name starting with xls, such as xlsx, picks XSSF. docx picks XWPF, ppt picks HSLF,
        // and every other extension becomes an XMLSlideShow.
        String ext = relPath.substring(relPath.lastIndexOf('.') + 1);
        try (OutputStream out = new FileOutputStream(f)) {
            if (ext.equals("docx")) {
                try (XWPFDocument doc = new XWPFDocument()) {
                    for (String t : texts) doc.createParagraph().createRun().setText(t);
                    doc.write(out);
                }
            } else if (ext.startsWith("xls")) {
                try (Workbook book = ext.equals("xls") ? new HSSFWorkbook() : new XSSFWorkbook()) {
                    Sheet sheet = book.createSheet("Sheet1");
                    // Row i, column 0 holds texts[i], so two texts fill A1 and A2.
                    for (int i = 0; i < texts.length; i++) sheet.createRow(i).createCell(0).setCellValue(texts[i]);
                    book.write(out);
                }
            } else {
                try (SlideShow<?, ?> show = ext.equals("ppt") ? new HSLFSlideShow() : new XMLSlideShow()) {
                    for (String t : texts) show.createSlide().createTextBox().setText(t);
                    show.write(out);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return f;
    }

    /** Any other file with the given text as its bytes (e.g. a .txt, or a stand-in .xlsx name). */
    public File text(String relPath, String text) {
        File f = file(relPath);
        try {
            Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return f;
    }

    /** Sets a file's modification time (seconds precision, as MediaStore keeps it). */
    public static File modified(File f, long millis) {
        // The provider divides by 1000, so sub-second parts are lost there; for example, 12,345 ms
        // shows as 12.
        f.setLastModified(millis);
        return f;
    }

    /** The platform's MediaStore, as far as the files collection goes, over the storage root. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Maps each absolute path to its row id and is kept across rescans. A new path gets the
         * map's size plus one, so ids start at 1 and are never reused, not even for deleted files.
         */
        private final Map<String, Long> ids = new HashMap<>();
        /**
         * An in-memory database, created on the first scan and then reused.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            return true;
        }

        private synchronized SQLiteDatabase scan() {
            if (db == null) {
                db = SQLiteDatabase.create(null);
                db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                        + " _size INTEGER, mime_type TEXT, date_modified INTEGER, date_added INTEGER, relative_path TEXT)");
            }
            // Every scan empties and refills the table, so each query sees the disk as it is at
            // that moment.
            db.delete("files", null, null);
            File root = Environment.getExternalStorageDirectory();
            add(root, root);
            return db;
        }

        private void add(File root, File dir) {
            File[] list = dir.listFiles();
            if (list == null) return;
            for (File f : list) {
                if (f.isDirectory()) {
                    // apps' private folders are not indexed
                    if (!f.equals(new File(root, "Android/data")) && !f.equals(new File(root, "Android/obb"))) add(root, f);
                    continue;
                }
                String name = f.getName();
                Long id = ids.computeIfAbsent(f.getAbsolutePath(), p -> (long) ids.size() + 1);
                ContentValues v = new ContentValues();
                v.put("_id", id);
                v.put("_data", f.getAbsolutePath());
                v.put("_display_name", name);
                // Only the last extension is dropped: a.b.pdf gives a.b, and a name with no dot is
                // kept whole.
                v.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
                v.put("_size", f.length());
                v.put("mime_type", mimeType(name));
                // Stored in seconds, so 12,345 ms gives 12. date_added reuses the value because
                // java.io.File offers no creation time.
                v.put("date_modified", f.lastModified() / 1000);
                v.put("date_added", f.lastModified() / 1000);
                // The folder's path from root with a trailing slash, for example Documents/, and
                // empty for files directly under root.
                v.put("relative_path", root.toURI().relativize(dir.toURI()).getPath());
                db.insert("files", null, v);
            }
        }

        static String mimeType(String name) {
            // The extension after the last dot, lower-cased, so Report.PDF and report.pdf get the
            // same type.
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }

        /**
         * synchronized together with scan, path and delete, so one caller's rescan cannot empty
         * the shared table while another caller is building its cursor.
         */
        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String id = uri.getLastPathSegment();
            // A final segment of digits marks one row's Uri. For example, .../files/12 adds _id =
            // ? with 12 as the first argument, ahead of the caller's own arguments, which matches
            // the order of the placeholders.
            if (id != null && id.matches("\\d+")) { // a row's own Uri
                selection = selection == null || selection.isEmpty() ? "_id = ?" : "_id = ? AND (" + selection + ")";
                List<String> all = new ArrayList<>(List.of(id));
                if (args != null) all.addAll(Arrays.asList(args));
                args = all.toArray(new String[0]);
            }
            Cursor c = scan().query("files", projection, selection, args, null, null, sortOrder);
            c.getCount(); // reads the rows now, before another query rescans the table
            return c;
        }

        private synchronized String path(Uri uri) {
            // Goes through query(), so every path lookup also rescans the disk; it gives null once
            // the row's file is gone.
            try (Cursor c = query(uri, new String[] {"_data"}, null, null, null)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }

        @Override
        public String getType(Uri uri) {
            String p = path(uri);
            return p == null ? null : mimeType(p);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            String p = path(uri);
            if (p == null) throw new FileNotFoundException(uri.toString());
            // The mode string, such as r or rw, is parsed by the platform; a Uri with no row has
            // already thrown FileNotFoundException above.
            return ParcelFileDescriptor.open(new File(p), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public synchronized int delete(Uri uri, String selection, String[] args) {
            int n = 0;
            // Deletes the file behind every matching row and counts only those actually removed;
            // the rows disappear on the next rescan.
            try (Cursor c = query(uri, new String[] {"_data"}, selection, args, null)) {
                while (c.moveToNext()) if (new File(c.getString(0)).delete()) n++;
            }
            return n;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
