/*
 * Exercises the E-sign area end to end: drawing a signature, building a seal from an imported
 * image on a camera photo, refusing empty saves, and listing, sharing and deleting what was made.
 * Each test builds its own RunApp.Driver, mostly through toSignScreen. Results are checked as
 * files in the app's external SignCreation and SealCreation folders. creations() seeds those
 * folders with solid images and fixed modification times, which sets their order. has() decodes a
 * saved PNG and looks for an exact colour; that is how the tests prove the chosen pen colour, or
 * both seal layers, reached the file.
 */
package itech.pdfreader.editor.creator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.camera.core.StandInCamera;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import itech.pdfreader.editor.creator.ui.AddSignatureActivity;
import itech.pdfreader.editor.creator.ui.CreateSealActivity;
import itech.pdfreader.editor.creator.ui.MainActivityNew;
import itech.pdfreader.editor.creator.ui.MySignCreationActivity;
import itech.pdfreader.editor.creator.ui.SignActivity;
import itech.pdfreader.editor.creator.ui.SignCreationSuccessActivity;
import itech.pdfreader.editor.creator.ui.ViewSignActivity;
import itech.pdfreader.editor.creator.viewmodel.SignsRepository;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J41-J44: signatures and seals, from the home screen's E-sign button. */
@RunWith(RobolectricTestRunner.class)
public class SignJobsTest {

    @After
    public void tearDown() {
        System.clearProperty(StandInCamera.IMAGE_PROPERTY);
    }

    /** The main screen, as after the first run (StartFlowTest walks there), then Home's E-sign button. */
    static RunApp.Driver toSignScreen() {
        RunApp.Driver d = new RunApp.Driver();
        // MainActivityNew is opened directly, skipping the start flow. The driver is returned
        // after the tvSignPdf tap so callers can keep chaining steps.
        d.open(new Intent(d.app, MainActivityNew.class));
        d.settle();
        return d.step("tvSignPdf");
    }

    /** A stroke across the pad, as a finger draws it. */
    static void draw(View pad) {
        // Ten moves 20 ms apart zigzag from 20% to 80% of the width, alternating 10% above and
        // below mid-height, and the UP comes 40 ms after the last move. On a 500×200 pad, move 1
        // is at (130, 80) and move 2 at (160, 120). A pad that is not laid out has size 0, so
        // every point collapses to its corner.
        long t = SystemClock.uptimeMillis();
        float w = pad.getWidth(), h = pad.getHeight();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, MotionEvent.ACTION_MOVE, w * (0.2f + 0.06f * i), h * (0.5f + (i % 2 == 0 ? 0.1f : -0.1f)), 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, w * 0.8f, h * 0.5f, 0));
    }

    static View withDescription(View v, String description) {
        // String.valueOf turns a missing description into "null", so such views never match a
        // colour code. The search is depth-first and returns the first match, or null if none is
        // found.
        if (description.contentEquals(String.valueOf(v.getContentDescription()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withDescription(((ViewGroup) v).getChildAt(i), description);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void drawnSignatureInChosenColourIsSavedAndShown() {
        RunApp.Driver d = toSignScreen().step("tvCreateESign").step("color_pick");
        // The picker's swatches are told apart by content description. Red's is "#FF0000", which
        // has() later looks for as Color.RED.
        View red = withDescription(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "#FF0000");
        red.performClick();
        d.dialogButton(DialogInterface.BUTTON_POSITIVE);
        draw(d.view("signaturePad"));
        // until waits for the success screen, because the save may complete after the tap has
        // returned.
        d.step("imgSignatureDone").until(() -> d.top() instanceof SignCreationSuccessActivity);
        assertEquals(SignCreationSuccessActivity.class, d.top().getClass());
        File saved = new File(d.top().getIntent().getStringExtra("filePath"));
        assertEquals(d.app.getExternalFilesDir("SignCreation"), saved.getParentFile());
        // Red pixels in the saved file show that the colour picked in the dialog reached the
        // stroke.
        assertTrue(has(saved, Color.RED));
        assertTrue(((ImageView) d.view("ivResultImage")).getDrawable() != null);
    }

    /** A solid image file of one colour, as a camera or a gallery has it. */
    static File image(File dir, String name, int w, int h, java.awt.Color colour) throws Exception {
        // TYPE_INT_RGB has no alpha, so every pixel is the exact solid colour. ImageIO writes it
        // as a real PNG that BitmapFactory can decode later.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, w, h);
        g.dispose();
        File f = new File(dir, name);
        // Creates the subfolder named in the name, such as camera/ or gallery/, so nested names
        // can be written.
        f.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(img, "png", f);
        return f;
    }

    static boolean has(File png, int colour) {
        // decodeFile returns null for a file it cannot decode, and the next line then throws. The
        // match below is exact on the ARGB int: Color.YELLOW is 0xFFFFFF00, so a pixel that was
        // blended or smoothed during scaling does not count.
        Bitmap bitmap = BitmapFactory.decodeFile(png.getPath());
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Arrays.stream(px).anyMatch(p -> p == colour);
    }

    @Test
    public void sealOfImportedImageOnCameraPhotoIsSaved() throws Exception {
        RunApp.Driver d = toSignScreen();
        // The photo is yellow and the stamp blue, so a seal holding both colours has the photo
        // beneath and the imported stamp on it.
        File photo = image(d.app.getCacheDir(), "camera/desk.png", 640, 480, java.awt.Color.YELLOW);
        File stamp = image(d.app.getCacheDir(), "gallery/stamp.png", 120, 120, java.awt.Color.BLUE);
        // The property is set before the seal screen opens, so the camera screen opened next gets
        // this yellow photo; tearDown clears it afterwards.
        System.setProperty(StandInCamera.IMAGE_PROPERTY, photo.getPath());
        // The first fabCamera takes the photo. tvImportSeal asks for a picture, which d.answer
        // supplies as a file URI, and the second fabCamera saves the seal.
        d.step("tvCreateSeal").step("fabCamera").step("tvImportSeal");
        d.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(stamp)));
        d.step("fabCamera").until(() -> d.top() instanceof SignCreationSuccessActivity);
        assertEquals(SignCreationSuccessActivity.class, d.top().getClass());
        File[] seals = d.app.getExternalFilesDir("SealCreation").listFiles();
        // Exactly one file means the seal was written once and nothing else was left in the
        // folder.
        assertEquals(1, seals.length);
        assertEquals(seals[0].getPath(), d.top().getIntent().getStringExtra("filePath"));
        assertTrue(has(seals[0], Color.YELLOW));
        assertTrue(has(seals[0], Color.BLUE));
    }

    /** Saving with nothing to save: a blank or cleared pad, a seal photo with no image on it. */
    @Test
    public void emptySignatureAndSealWithoutImageAreRefused() {
        RunApp.Driver d = new RunApp.Driver();
        d.open(new Intent(d.app, SignActivity.class));
        // Pressing done on an untouched pad keeps the screen open and shows please_draw_signature.
        d.step("tvCreateESign").step("imgSignatureDone");
        assertEquals(AddSignatureActivity.class, d.top().getClass());
        assertEquals(d.app.getString(R.string.please_draw_signature), ShadowToast.getTextOfLatestToast());
        draw(d.view("signaturePad"));
        // A pad that was drawn on and then reset counts as empty too.
        d.step("txtReset").step("imgSignatureDone");
        assertEquals(AddSignatureActivity.class, d.top().getClass());
        d.step("imgBack");
        assertEquals(SignActivity.class, d.top().getClass());
        assertEquals(0, count(d.app.getExternalFilesDir("SignCreation")));

        // The second fabCamera comes without an imported seal, so it is refused with
        // please_import_seal_to_create and nothing is saved.
        d.step("tvCreateSeal").step("fabCamera").step("fabCamera");
        assertEquals(CreateSealActivity.class, d.top().getClass());
        assertEquals(d.app.getString(R.string.please_import_seal_to_create), ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(d.app.getExternalFilesDir("SealCreation")));
    }

    static int count(File dir) {
        String[] names = dir.list();
        // dir.list() gives null when the folder is missing or unreadable, and that counts as
        // empty.
        return names == null ? 0 : names.length;
    }

    /** Signatures and seals the user made before: n of each, oldest first. */
    static void creations(int signs, int seals) throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < signs; i++) {
            // Times 1,000,000 ms apart grow with i, so file i is always newer than file i−1; of
            // three signatures, "Sign 2" is the newest. Signature names have no extension, while
            // seal names end in .png.
            image(app.getExternalFilesDir("SignCreation"), "Sign " + i, 200, 80, java.awt.Color.BLACK).setLastModified(1_000_000L * (i + 1));
        }
        for (int i = 0; i < seals; i++) {
            image(app.getExternalFilesDir("SealCreation"), "seal " + i + ".png", 200, 200, java.awt.Color.RED).setLastModified(1_000_000L * (i + 1));
        }
    }

    static CharSequence tab(RunApp.Driver d, int i) {
        // Once loaded, a tab's text ends in its count, such as "Your signatures (2)". Callers wait
        // for that closing parenthesis.
        return ((TabLayout) d.view("signsTabLayout")).getTabAt(i).getText();
    }

    @Test
    public void myCreationsShowSignsAndSealsInTwoTabsWithCounts() throws Exception {
        RunApp.Driver d = toSignScreen();
        creations(2, 1);
        // The files are seeded after the sign screen opened, so the counts are read only when My
        // creations opens.
        d.step("tvMyCreation").until(() -> tab(d, 0).toString().endsWith(")"));
        assertEquals(MySignCreationActivity.class, d.top().getClass());
        assertEquals("Your signatures (2)", tab(d, 0).toString());
        d.until(() -> tab(d, 1).toString().endsWith(")")); // before the seals tab is opened
        assertEquals("Your seals (1)", tab(d, 1).toString());
        assertEquals(2, ((RecyclerView) d.view("rvList")).getAdapter().getItemCount());
        ((TabLayout) d.view("signsTabLayout")).getTabAt(1).select();
        d.until(() -> tab(d, 1).toString().endsWith(")"));
        assertEquals("Your seals (1)", tab(d, 1).toString());
    }

    /** The lists a type reads: "sign" the signature folder, anything else the seal folder; newest first. */
    @Test
    public void signAndSealListsReadTheirOwnFoldersNewestFirst() throws Exception {
        SignsRepository repo = new SignsRepository(RuntimeEnvironment.getApplication());
        // Before seeding, the signature folder yields an empty list, not an error.
        assertEquals(0, repo.getSigns("sign").size());
        creations(3, 2);
        List<String> signs = repo.getSigns("sign").stream().map(m -> m.getFile().getName()).collect(Collectors.toList());
        List<String> seals = repo.getSigns("seal").stream().map(m -> m.getFile().getName()).collect(Collectors.toList());
        // The list is ordered newest first by modification time: "Sign 2" has 3,000,000 ms and
        // "Sign 0" has 1,000,000 ms.
        assertEquals(List.of("Sign 2", "Sign 1", "Sign 0"), signs);
        assertEquals(List.of("seal 1.png", "seal 0.png"), seals);
    }

    @Test
    public void openedSignatureIsSharedAndDeletedAndTheListReloads() throws Exception {
        RunApp.Driver d = toSignScreen();
        creations(2, 0);
        // cvImage opens the first item in the list, the newest, "Sign 1".
        d.step("tvMyCreation").step("cvImage");
        assertEquals(ViewSignActivity.class, d.top().getClass());
        assertEquals("Sign 1", ((TextView) d.view("txtTitle")).getText().toString());
        File newest = new File(d.app.getExternalFilesDir("SignCreation"), "Sign 1");

        d.step("ivShare");
        // The share arrives wrapped in a chooser. The inner SEND must carry a content URI, and
        // reading it through the resolver must give the file's exact bytes.
        Intent send = d.lastOutside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (InputStream in = d.app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(newest.toPath()), in.readAllBytes());
        }

        // Delete asks for confirmation in a dialog. The test then waits until My creations is back
        // on top and its reloaded count reads (1).
        d.step("ivDelete").tapInDialog("btnConfirm").until(() -> d.top() instanceof MySignCreationActivity && tab(d, 0).toString().endsWith("(1)"));
        assertEquals(MySignCreationActivity.class, d.top().getClass());
        assertFalse(newest.exists());
        assertEquals("Your signatures (1)", tab(d, 0).toString());
        assertEquals(1, ((RecyclerView) d.view("rvList")).getAdapter().getItemCount());
    }
}
