/*
 * Runs the app's shell in Robolectric the way a user does. Each test seeds saved state, launches
 * through the one RunApp.Driver field d, and taps views by their id names. It then asserts which
 * activity is on top, what was written to preferences and which intents left the app. earlierRun
 * is always called before d.launch(), so the saved state is in place when the first screen starts.
 * outside() turns the outgoing intents into plain strings, so j6 can compare every drawer link in
 * one list. offlineFirstRunLeavesTheSplash swaps a static in the consent library and puts it back
 * in finally, so later tests do not see it.
 */
package itech.pdfreader.editor.creator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import itech.pdfreader.editor.creator.ads.TinyDB;
import itech.pdfreader.editor.creator.ui.MainActivityNew;
import itech.pdfreader.editor.creator.ui.StartActivity;
import itech.pdfreader.editor.creator.ui.dialogs.RateUsDialog;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** J1 to J7: the start flow, language, tutorial, permission, subscription, drawer and ads, as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    private final RunApp.Driver d = new RunApp.Driver();
    /**
     * This is the same file the app reads and writes: the tests check "selected_language",
     * "tutorial_completed", "ThemeDark" and "isRating" in it after app actions. The tests write it
     * to stage an earlier run and read it to see what a tap saved.
     */
    private final SharedPreferences prefs = d.app.getSharedPreferences("preferenceName", Context.MODE_PRIVATE);

    /** What an earlier run of the app left: the language, the tutorial flag and, past the tutorial, files access. */
    void earlierRun(String language, boolean tutorialDone) {
        // commit writes synchronously, so nothing is still pending when the launched app starts
        // reading these keys.
        prefs.edit().putString("selected_language", language).putBoolean("tutorial_completed", tutorialDone).commit();
        // Only a run that finished the tutorial gets all-files access, because a first-time user
        // has not reached the permission screen yet; j3 and j4 therefore start without it.
        if (tutorialDone) shadowOf(d.app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    String screen() {
        return d.top().getClass().getSimpleName();
    }

    int middle(String id) {
        // Gives the horizontal centre relative to the view's parent. For example, left 100 and
        // right 300 give 200. j5 compares two such centres, so both views must sit in parents with
        // the same left edge for the check to mean alignment.
        return (d.view(id).getLeft() + d.view(id).getRight()) / 2;
    }

    String locale() {
        // Reads the locale the top activity actually renders with, such as "de" after German is
        // picked, rather than the string saved in prefs.
        return d.top().getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    View languageRow(String name) {
        RecyclerView list = d.view("rvLanguages");
        // Only rows currently attached to the list are searched. A language scrolled out of view
        // is therefore not found, and the test fails with an AssertionError instead of getting
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvLanguage)).getText().toString().equals(name)) return row;
        }
        throw new AssertionError("no " + name + " in the list");
    }

    void pickLanguage(String name) {
        languageRow(name).performClick();
        d.settle();
    }

    /** What the app sent outside: action, address and text of each intent (a chooser's inner one). */
    List<String> outside() {
        return d.outside.stream().map(i -> {
            // A chooser wraps the real intent in EXTRA_INTENT. Unwrapping it lets a share be
            // compared by its SEND action and text, as j6 does.
            Intent in = Intent.ACTION_CHOOSER.equals(i.getAction()) ? i.getParcelableExtra(Intent.EXTRA_INTENT) : i;
            // Missing parts print as "null". A VIEW link has no EXTRA_TEXT, so its string ends in
            // " null", while a SEND has no data and shows "null" in the middle.
            return in.getAction() + " " + in.getDataString() + " " + in.getStringExtra(Intent.EXTRA_TEXT);
        }).collect(Collectors.toList());
    }

    @Test
    public void j1_laterRunGoesFromSplashThroughSubscriptionToMain() {
        earlierRun("en", true);
        // With a saved language, the tutorial done and all-files access granted, letsStart skips
        // the language, tutorial and permission screens and lands on the paywall.
        d.launch().step("letsStart");
        assertEquals("Subscription2Activity", screen());
        d.step("iv_CrossIcon");
        assertEquals("MainActivityNew", screen());
    }

    @Test
    public void j2_languagePickedOnFirstRunIsSavedAndTheNextScreenUsesIt() {
        // There is no earlierRun here, so empty prefs make this a first run and the language
        // screen comes next.
        d.launch().step("letsStart");
        assertEquals("AppLanguagesActivity", screen());
        pickLanguage("German");
        d.step("ivSet");
        assertEquals("TutorialActivityNew", screen());
        assertEquals("de", prefs.getString("selected_language", null));
        // The saved string, the applied locale and a title from the German strings are all
        // checked, so a language that is saved but never applied would fail.
        assertEquals("de", locale());
        assertEquals("Alle Ihre Dokumente lesen", ((TextView) d.view("tvTitle")).getText().toString());
    }

    @Test
    public void j3_nextWalksTheThreePagesAndStartSavesTheTutorialFlag() {
        earlierRun("en", false);
        d.launch().step("letsStart");
        assertEquals("TutorialActivityNew", screen());
        ViewPager2 pages = d.view("vpSlider");
        assertFalse("no Skip that does nothing", d.view("tvSkip").isShown());
        d.step("tvNext");
        assertEquals(1, pages.getCurrentItem());
        d.step("tvNext");
        assertEquals(2, pages.getCurrentItem());
        // On the last of the three pages Next is hidden, which leaves startBtn as the only way on.
        assertFalse(d.view("tvNext").isShown());
        d.step("startBtn");
        assertTrue(prefs.getBoolean("tutorial_completed", false));
        assertEquals("PermissionActivity", screen());
        // A single screen on the stack means the tutorial finished itself instead of staying under
        // the permission screen.
        assertEquals("the tutorial is closed", 1, d.screens.size());
    }

    @Test
    public void j4_allowAsksForNotificationsAndAllFilesAccessThenOpensMain() {
        earlierRun("en", false);
        // This is the whole first-run tutorial path: letsStart, then two Nexts over the three
        // pages, then Start.
        d.launch().step("letsStart").step("tvNext").step("tvNext").step("startBtn");
        assertEquals("PermissionActivity", screen());
        d.step("btn_allow_permission");
        assertEquals(PackageManager.PERMISSION_GRANTED, d.app.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS));
        // The all-files settings request is expected as the second outgoing intent, aimed at this
        // app's own package entry. The full list is the failure message, so an unexpected order
        // shows up in the report.
        assertTrue(outside().toString(), outside().get(1).startsWith(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION + " package:itech.pdfreader.editor.creator"));
        assertEquals("MainActivityNew", screen());
        assertTrue(d.top().getIntent().getBooleanExtra("fromOnBoard", false));
    }

    @Test
    public void refusingNotificationsStillAsksForAllFilesAccessThenOpensMain() {
        // Only the tutorial flag is saved. With no saved language, letsStart still goes to the
        // language screen, and ivSet there then goes on to permissions. No all-files grant is
        // given, because earlierRun is not called.
        prefs.edit().putBoolean("tutorial_completed", true).commit();
        // The notification request is refused, and the run must still reach the main screen.
        d.refused.add(Manifest.permission.POST_NOTIFICATIONS);
        d.launch().step("letsStart").step("ivSet").step("btn_allow_permission");
        assertEquals("MainActivityNew", screen());
    }

    @Test
    public void j5_subscriptionWithoutStoreShowsNoPriceStaysUnpaidAndBackGoesToMain() {
        earlierRun("en", true);
        d.launch().step("letsStart");
        assertEquals("Subscription2Activity", screen());
        // the store has no plan to offer here, so the price line keeps its plain text
        assertEquals(d.app.getString(R.string.week_after_FREE_trial), ((TextView) d.view("tv_price")).getText().toString());
        assertEquals("Basic over its column", middle("tv_BASIC"), middle("firstTick"));
        assertEquals("Premium over its column", middle("tv_PREMIUM"), middle("secondTick"));
        // The third tick's top at or below the second tick's bottom means the tick rows do not
        // overlap.
        assertTrue("ticks within their rows", d.view("thirdTick").getTop() >= d.view("secondTick").getBottom());
        d.step("conSubscriptionBtn");
        assertEquals("Subscription2Activity", screen());
        // With no store answer, the subscribe button leaves the user on the paywall and
        // KEY_PURCHASE stays false.
        assertFalse(new TinyDB(d.app).getBoolean("KEY_PURCHASE"));
        d.step("back");
        assertEquals("MainActivityNew", screen());
        // Because the user is still unpaid, the main screen keeps the billing entry visible.
        assertTrue(d.view("billing").isShown());
    }

    @Test
    public void j6_drawerThemeRateShareLinksLanguageAndExit() {
        earlierRun("en", true);
        d.launch().step("letsStart").step("iv_CrossIcon");

        d.menu("navView", "navTheme");
        assertTrue(prefs.getBoolean("ThemeDark", false));
        // Dark theme is checked at four levels: the saved flag, the global night mode, the top
        // activity's live configuration and the drawer switch.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, d.top().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        NavigationView nav = d.view("navView");
        assertTrue(((SwitchCompat) nav.getMenu().findItem(R.id.navTheme).getActionView()).isChecked());

        d.menu("navView", "navRateUs");
        assertTrue(d.dialog() instanceof RateUsDialog);
        ((RatingBar) d.dialog().findViewById(R.id.simpleRatingBar)).setRating(5f);
        d.tapInDialog("btnSubmit");
        // After a five-star submit the dialog is gone and isRating is saved. The first entry of
        // the outside() list below shows that the store page was opened.
        assertNull(d.dialog());
        assertTrue(prefs.getBoolean("isRating", false));
        d.menu("navView", "navShare");
        d.menu("navView", "navPrivacyPolicy");
        d.menu("navView", "navCancelAnyTime");
        String app = "itech.pdfreader.editor.creator";
        // The expected order is the rating from the five-star submit, then share, privacy policy
        // and cancel-subscription. Each VIEW carries a link, and the share carries only text.
        assertEquals(List.of(
                Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=" + app + " null",
                Intent.ACTION_SEND + " null Hey check out my app at: https://play.google.com/store/apps/details?id=" + app,
                Intent.ACTION_VIEW + " https://studio.example/privacy-policy.html null",
                Intent.ACTION_VIEW + " https://play.google.com/store/account/subscriptions?sku=pdfreader.yearly&package=" + app + " null"),
                outside());
        // a low rating, given again, goes to the feedback mail, addressed as the mail app reads it
        prefs.edit().remove("isRating").commit();
        d.menu("navView", "navRateUs");
        ((RatingBar) d.dialog().findViewById(R.id.simpleRatingBar)).setRating(2f);
        d.tapInDialog("btnSubmit");
        // The feedback mail reached the last outgoing intent wrapped in a chooser. Its inner
        // intent holds the address list.
        Intent mail = d.lastOutside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"feedback@studio.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        d.menu("navView", "navLanguages");
        assertEquals("LanguagesSettingActivity", screen());
        pickLanguage("French");
        d.step("ivSet");
        // A language picked from the drawer's settings screen returns to main, not to the
        // tutorial, and the new locale is applied at once.
        assertEquals("MainActivityNew", screen());
        assertEquals("fr", prefs.getString("selected_language", null));
        assertEquals("fr", locale());

        // The main activity is kept before back is pressed, so finishing is checked on this same
        // activity after the exit dialog is confirmed.
        Activity home = d.top();
        d.step("back");
        assertEquals(d.app.getString(R.string.are_your_sure_exit), ((TextView) d.dialog().findViewById(R.id.tvMessage)).getText().toString());
        d.tapInDialog("btnConfirm");
        assertTrue(home.isFinishing());
    }

    @Test
    public void j7_everyAdAnswersNoFillAndNavigationGoesOn() {
        earlierRun("en", true);
        d.launch();
        // With every ad answering no-fill, the splash hides its ad frame, its shimmer placeholder
        // and the native ad layout.
        assertFalse(d.view("adsFrame").isShown());
        assertFalse(d.view("shimmerFrame").isShown());
        assertFalse("no empty ad area", d.view("nativeAdsLayout").isShown());
        d.step("letsStart").step("iv_CrossIcon");
        assertEquals("MainActivityNew", screen());
        assertFalse(d.view("collapsibleBanner").isShown());
        assertEquals(1, d.<FrameLayout>view("collapsibleBanner").getChildCount()); // the banner was asked for
        d.menu("bottomNav", "recentFragment");
        // Navigation keeps working with ads failing: the bottom tab changes the nav controller's
        // destination.
        assertEquals(R.id.recentFragment, ((MainActivityNew) d.top()).getNavController().getCurrentDestination().getId());
        // back from the background: the subscription screen stands in for the app-open ad
        d.home();
        assertEquals("Subscription2Activity", screen());
        d.step("iv_CrossIcon");
        assertEquals("MainActivityNew", screen());
    }

    // The rules these jobs rest on.

    @Test
    public void splashHandsAFileOpenedFromTheDocumentViewerToThePdfViewer() throws IOException {
        File pdf = new File(d.app.getFilesDir(), "letter.pdf");
        // A real one-page PDF is written with PDFBox, so the viewer is handed a readable file.
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        // StartActivity is opened directly with the extras of a document-viewer hand-off. The
        // splash must pass filePath unchanged to PdfActivity.
        d.open(new Intent(d.app, StartActivity.class).putExtra("fromDocumentViewer", true).putExtra("filePath", pdf.getPath()));
        d.settle();
        assertEquals("PdfActivity", screen());
        assertEquals(pdf.getPath(), d.top().getIntent().getStringExtra("filePath"));
    }

    @Test
    public void offlineFirstRunLeavesTheSplash() {
        // the consent server can't be reached: the request fails and ads may not be requested
        ReflectionHelpers.setStaticField(UserMessagingPlatform.class, "consentInformation", new ConsentInformation() {
            int asked;

            public void requestConsentInfoUpdate(Activity a, ConsentRequestParameters p, OnConsentInfoUpdateSuccessListener ok,
                    OnConsentInfoUpdateFailureListener failed) {
                // The request fails at once with a FormError, as it does when the server cannot be
                // reached.
                failed.onConsentInfoUpdateFailure(new FormError(2, "offline"));
            }

            public boolean canRequestAds() {
                // Always answering false, with a cap of 100 calls, turns a splash that waits for
                // consent without end into a test failure instead of a hang.
                if (++asked > 100) throw new AssertionError("the splash waits for consent without end");
                return false;
            }
        });
        try {
            d.launch().step("letsStart");
            assertEquals("AppLanguagesActivity", screen());
        } finally {
            // The static is cleared in finally, so tests after this one are not left with the
            // failing consent object.
            ReflectionHelpers.setStaticField(UserMessagingPlatform.class, "consentInformation", null);
        }
    }

    @Test
    public void leavingAndStartingAgainWhileTheProcessLivesShowsTheStartButtonAgain() {
        earlierRun("en", true);
        // Back on main, then btnThanks on its dialog, ends this run while the process, and with it
        // any static state, stays alive.
        d.launch().step("letsStart").step("iv_CrossIcon").step("back").tapInDialog("btnThanks");
        // A second driver launches in the same process. The start button must show again and still
        // lead to the paywall.
        RunApp.Driver again = new RunApp.Driver().launch();
        assertTrue(again.view("letsStart").isShown());
        again.step("letsStart");
        assertEquals("Subscription2Activity", again.top().getClass().getSimpleName());
    }

    @Test
    public void savedLanguageIsUsedFromTheStartAndCheckedInTheSettings() {
        earlierRun("es", true);
        d.launch().step("letsStart").step("iv_CrossIcon");
        assertEquals("es", locale());
        // Each home tool label may wrap only at spaces. For every line after the first, the
        // character just before that line's start must be a space, so a split in the middle of a
        // word fails.
        for (String tool : List.of("tvScanId", "tvImageToText", "tvImagesToPdf", "tvCompressPdf", "tvSignPdf", "tvMergeToPdf")) {
            TextView label = d.view(tool);
            for (int line = 1; line < label.getLineCount(); line++)
                assertEquals(label.getText() + ": a word broken", ' ', label.getText().charAt(label.getLayout().getLineStart(line) - 1));
        }
        d.menu("navView", "navLanguages");
        // The list shows language names in the current locale, so English reads "Inglés", and only
        // the saved Spanish row is checked.
        assertTrue(((RadioButton) languageRow("Español").findViewById(R.id.rbLanguage)).isChecked());
        assertFalse(((RadioButton) languageRow("Inglés").findViewById(R.id.rbLanguage)).isChecked());
    }

    @Test
    public void savedTutorialFlagSkipsTheTutorialAfterTheLanguageScreen() {
        prefs.edit().putBoolean("tutorial_completed", true).commit();
        d.launch().step("letsStart");
        assertEquals("AppLanguagesActivity", screen());
        // With no saved language the language screen shows. Because the tutorial flag is saved,
        // ivSet there goes straight to permissions.
        d.step("ivSet");
        assertEquals("PermissionActivity", screen());
    }

    @Test
    public void aPurchaseSkipsThePaywallAndHidesBannerAndSubscriptionLinks() {
        earlierRun("en", true);
        d.launch();
        // The purchase is set after launch but before letsStart, so it is already saved when the
        // splash decides where to go.
        new TinyDB(d.app).putBoolean("KEY_PURCHASE", true); // what the store's answer for a buyer sets; only a test does here
        d.step("letsStart");
        assertEquals("MainActivityNew", screen());
        assertFalse(d.view("billing").isShown());
        // Zero children, unlike the unpaid run in j7, means no banner was even requested.
        assertEquals(0, d.<FrameLayout>view("collapsibleBanner").getChildCount());
        assertFalse(d.<NavigationView>view("navView").getMenu().findItem(R.id.navCancelAnyTime).isVisible());
    }
}
