/*
 * Tests the scanner's QR tab, flash, grid, camera switch, resolution menu and close button, and
 * the retake from the crop screen. Helpers draw PNG pictures with java.awt that
 * `ScannerJobsTest.scanner` hands to `StandInCamera` through a system property. App state is read
 * back through reflection (`field`, `torch`) and pixel sampling (`ink`, `share`, `near`). Each
 * test opens the main screen and taps into the scanner. It then drives the scanner with
 * `RunApp.Driver` steps, waiting with `until` or idle loops where work finishes later.
 */
package itech.pdfreader.editor.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.StandInCamera;
import androidx.fragment.app.Fragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tallator.viewdocuments.convert.compressdocuments.mergefiles.scannerUtils.HdPowerMenuItem;
import itech.pdfreader.editor.creator.databinding.FragmentScannerBinding;
import itech.pdfreader.editor.creator.ui.CropDocumentActivity;
import itech.pdfreader.editor.creator.ui.MainActivityNew;
import itech.pdfreader.editor.creator.ui.fragments.ScannerFragment;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** J34-J36: the scanner's QR tab, its camera controls and the retake from the crop screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanControlsJobsTest {
    /**
     * Colours as 0xRRGGBB ints, the form `java.awt.Color(int)` takes. `page` draws its ink block
     * in `RED` or `BLUE` on `DESK`, and `near` compares photo pixels against them channel by
     * channel.
     */
    static final int RED = 0xd02020, BLUE = 0x2030d0, DESK = 0x556677;
    /**
     * Gives each test a fresh directory for the pictures `page` and `qr` write. JUnit removes it
     * after the test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The `ScannerFragment` sits one level down, in a child fragment manager of a fragment hosted
     * by the main activity, so every host's children are searched. The test fails when none is
     * found.
     */
    static ScannerFragment scannerFragment(RunApp.Driver d) {
        for (Fragment host : ((MainActivityNew) d.top()).getSupportFragmentManager().getFragments())
            for (Fragment f : host.getChildFragmentManager().getFragments())
                if (f instanceof ScannerFragment) return (ScannerFragment) f;
        throw new AssertionError("the scanner is not shown");
    }

    /** A 640x480 photo of a white sheet on a grey desk, with a block of ink at (160..360, 120..180). */
    static File page(TemporaryFolder tmp, String name, int ink) throws Exception {
        // The white sheet is inset 100 px left and right and 60 px top and bottom: 100 + 440 = 540
        // and 60 + 360 = 420. The 200x60 ink block has its centre at (260, 150), the point `ink()`
        // samples.
        BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(DESK));
        g.fillRect(0, 0, 640, 480);
        g.setColor(Color.WHITE);
        g.fillRect(100, 60, 440, 360);
        g.setColor(new Color(ink));
        g.fillRect(160, 120, 200, 60);
        g.dispose();
        // `TemporaryFolder.newFile` throws if the name already exists, so two pages in one test
        // need distinct names, such as `first.png` and `second.png`.
        File f = tmp.newFile(name);
        ImageIO.write(img, "png", f);
        return f;
    }

    File qr(String text) throws Exception {
        // Encodes the text as a 400x400 QR matrix. It is placed with its top-left at (120, 40) of
        // a white 640x480 picture, so it spans x 120..519 and y 40..439. The file name is fixed,
        // so `qr` can run only once per test.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 480; y++)
            for (int x = 0; x < 640; x++)
                img.setRGB(x, y, x >= 120 && x < 520 && y >= 40 && y < 440 && m.get(x - 120, y - 40) ? 0 : 0xffffff);
        File f = tmp.newFile("qr.png");
        ImageIO.write(img, "png", f);
        return f;
    }

    /** The shutter, then the crop screen with the photo. */
    static void shoot(RunApp.Driver d) {
        d.step("fabCamera").until(() -> d.top() instanceof CropDocumentActivity);
    }

    /** The colour at the middle of the ink block of page(), in a photo of any size. */
    static int ink(Bitmap photo) {
        // Scales the block centre (260, 150) from the 640x480 page to the photo's size. A 1280x960
        // photo, for example, is sampled at (520, 300).
        return photo.getPixel(photo.getWidth() * 260 / 640, photo.getHeight() * 150 / 480);
    }

    /** Share of the pixels (every second one each way) close to the colour. */
    static double share(Bitmap b, int colour) {
        // Counts matches on every second row and column, a quarter of the pixels, then multiplies
        // by 4. A 100x100 bitmap samples 2500 pixels, and 2000 matches give 2000 * 4 / 10000 =
        // 0.8.
        int n = 0;
        for (int y = 0; y < b.getHeight(); y += 2)
            for (int x = 0; x < b.getWidth(); x += 2)
                if (near(colour, b.getPixel(x, y))) n++;
        return n * 4.0 / (b.getWidth() * b.getHeight());
    }

    static Object field(Object owner, String name) throws Exception {
        // `getDeclaredField` looks only at the runtime class itself, not its superclasses, so the
        // named field must be declared there. Otherwise `NoSuchFieldException` is thrown.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    static boolean torch() throws Exception {
        // Reads the private `torch` field of the object `StandInCamera.of` gives for the back
        // camera. The flash checks use it as the torch state.
        return (Boolean) field(StandInCamera.of(CameraSelector.DEFAULT_BACK_CAMERA), "torch");
    }

    /** True when the colour is close to the expected one (JPEG shifts colours a little). */
    static boolean near(int expected, int actual) {
        // Checks blue (shift 0), green (8) and red (16), ignoring alpha. Any channel off by more
        // than 40 fails. For example, 0xd02020 against 0xb83838 differs by 24 in each channel and
        // counts as near.
        for (int shift = 0; shift <= 16; shift += 8)
            if (Math.abs(((expected >> shift) & 0xff) - ((actual >> shift) & 0xff)) > 40) return false;
        return true;
    }

    @Test
    public void qrCodeIsShownItsUrlOpensAndCancelScansAgain() throws Exception {
        // The scanner opens on a picture of a QR code.
        RunApp.Driver d = ScannerJobsTest.scanner(qr("https://example.org/j34"));
        d.<android.view.View>view("tabLayout").scrollTo(10_000, 0); // the user swipes the tabs to their end
        // Selecting the QR tab scans the picture, and the result dialog shows the decoded text in
        // `txtText`.
        d.step("tap:QR code");
        d.until(() -> d.dialog() != null);
        Dialog first = d.dialog();
        assertEquals("https://example.org/j34", ((TextView) first.findViewById(R.id.txtText)).getText().toString());

        d.step("tap:Open");
        // Open sends an ACTION_VIEW intent with that address out of the app. A new dialog then
        // appears, told apart from the first by identity.
        assertEquals(Intent.ACTION_VIEW, d.lastOutside().getAction());
        assertEquals(Uri.parse("https://example.org/j34"), d.lastOutside().getData());
        d.until(() -> d.dialog() != null && d.dialog() != first);

        Dialog second = d.dialog();
        // Counting outside intents before Cancel proves Cancel sends none. Scanning then yields
        // yet another dialog.
        int sent = d.outside.size();
        d.step("tap:Cancel");
        assertEquals("cancel opens nothing", sent, d.outside.size());
        d.until(() -> d.dialog() != null && d.dialog() != second);

        // Docs 0.1 s after a cancel: QR scanning doesn't start again there.
        d.dialog().findViewById(R.id.txtCancel).performClick();
        d.idle(100);
        d.step("tap:Docs");
        assertNull(d.dialog());
        d.<android.view.View>view("tabLayout").scrollTo(10_000, 0);
        d.step("tap:QR code").until(() -> d.dialog() != null);
        // Docs while a code just seen waits its 2 s: it isn't delivered there, and Docs captures.
        Handler delivery = (Handler) field(scannerFragment(d).getCamViewModel(), "qrHandler");
        d.dialog().findViewById(R.id.txtCancel).performClick();
        // Polls up to 400 × 50 ms (20 s) for that message before switching tabs.
        for (int i = 0; i < 400 && !delivery.hasMessages(0); i++) d.idle(50);
        assertTrue("a code seen again", delivery.hasMessages(0));
        d.step("tap:Docs");
        assertNull("no QR dialog over Docs", d.dialog());
        // Shooting afterwards shows that capture in Docs still reaches the crop screen.
        shoot(d);
    }

    @Test
    public void flashGridCameraSwitchResolutionAndClose() throws Exception {
        // Registers an accelerometer with Robolectric's sensor manager, so the listener count can
        // show registration and removal.
        ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)); // the device tells its tilt
        RunApp.Driver d = ScannerJobsTest.scanner(page(tmp, "page.png", RED));
        ScannerFragment scanner = scannerFragment(d);
        FragmentScannerBinding b = scanner.getBinding();

        // Each flash menu pick sets the torch field directly: On lights it, Off clears it.
        d.step("imgFlash").pick("Flash On");
        assertTrue(torch());
        d.step("imgFlash").pick("Flash Off");
        assertFalse(torch());

        // Each tap on the grid button toggles the grid overlay's visibility.
        d.step("imgGrid");
        assertTrue(b.gridLayout.getRoot().isShown());
        d.step("imgGrid");
        assertFalse(b.gridLayout.getRoot().isShown());

        d.step("imgCamRotate");
        // The cameras are told apart by their flash unit: the front one has none here and the back
        // one has one. After two switches only one tilt listener remains, so switching doesn't
        // stack listeners.
        assertFalse("front camera", ((Camera) field(scanner.getCamViewModel(), "camera")).getCameraInfo().hasFlashUnit());
        d.step("imgCamRotate");
        assertTrue("back camera", ((Camera) field(scanner.getCamViewModel(), "camera")).getCameraInfo().hasFlashUnit());
        assertEquals("one tilt listener for the camera on screen", 1, sensors.getListeners().size());

        // Close returns to `homeFragment`, and the accelerometer listener is removed with the
        // scanner.
        d.step("imgClose");
        assertEquals(R.id.homeFragment, ((MainActivityNew) d.top()).getNavController().getCurrentDestination().getId());
        assertEquals("none once the scanner is gone", 0, sensors.getListeners().size());
    }

    @Test
    public void retakeFromTheCropScreenReplacesThePage() throws Exception {
        // Starts from a red page and checks that the crop preview shows the red ink.
        RunApp.Driver d = ScannerJobsTest.scanner(page(tmp, "first.png", RED));
        d.step("tap:Docs");
        shoot(d);
        Activity crop = d.top();
        ImageView preview = d.view("iv_preview_crop");
        assertTrue(near(RED, ink(((BitmapDrawable) preview.getDrawable()).getBitmap())));
        d.step("iv_ocv_black").until(() -> !preview.isShown()); // the filtered page shows in its place

        // Swaps the picture `StandInCamera` returns before the retake, so the next shot is of the
        // blue page.
        System.setProperty(StandInCamera.IMAGE_PROPERTY, page(tmp, "second.png", BLUE).getPath());
        d.step("iv_retake");
        // A retake opens the scanner with its tab strip hidden.
        assertFalse("a retake has no tabs", scannerFragment(d).getBinding().tabLayout.isShown());
        d.screens.peekLast().pause().resume(); // a system prompt over it, answered
        d.settle();
        // The entry under the scanner is home, so the retake did not push a second scanner over
        // the first.
        assertEquals("one scanner", R.id.homeFragment,
                ((MainActivityNew) d.top()).getNavController().getPreviousBackStackEntry().getDestination().getId());
        shoot(d);
        // The new shot returns to the very same crop activity. Its preview is shown again, in
        // place of the filtered view, now with the blue ink.
        assertSame(crop, d.top());
        assertTrue(preview.isShown());
        assertTrue(near(BLUE, ink(((BitmapDrawable) preview.getDrawable()).getBitmap())));
    }

    /** Auto flash lights the torch for the shot; the resolution menu applies a size that differs in height only and marks it. */
    @Test
    public void autoFlashAndTheResolutionMenuMark() throws Exception {
        RunApp.Driver d = ScannerJobsTest.scanner(page(tmp, "page.png", RED));
        // Picking the 1280x720 entry stores that `HdPowerMenuItem` in the camera view model.
        d.step("imgHD").pick("921K (1280x720)");
        HdPowerMenuItem chosen = scannerFragment(d).getCamViewModel().getHdModel();
        assertEquals(1280, chosen.getWidth());
        assertEquals(720, chosen.getHeight());
        d.step("imgHD");
        // Reopens the menu and finds its list with `Driver.first`. Each row's icon must be the
        // selected radio drawable exactly when the row is 1280x720, so a row matching only the
        // width or only the height stays unmarked.
        AdapterView<?> menu = RunApp.Driver.first(shadowOf(d.app).getLatestPopupWindow().getContentView(), AdapterView.class);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            HdPowerMenuItem row = (HdPowerMenuItem) menu.getAdapter().getItem(i);
            int mark = shadowOf(row.getIcon()).getCreatedFromResId();
            assertEquals(row.getTitle(), row.getHeight() == 720 && row.getWidth() == 1280,
                    mark == R.drawable.ic_radio_button_selected);
        }
        // Picking the same entry again closes the menu.
        d.pick("921K (1280x720)");

        d.step("imgFlash").pick("Flash Auto");
        d.step("tap:Docs");
        // The shutter is clicked directly, not through `step`, so the torch can be checked 100 ms
        // later, before waiting for the crop screen.
        d.view("fabCamera").performClick();
        d.idle(100);
        assertTrue("torch lit for the shot", torch());
        d.until(() -> d.top() instanceof CropDocumentActivity);
    }
}
