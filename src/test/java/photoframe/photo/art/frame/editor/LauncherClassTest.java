/*
 * Tests the launcher screen. The nine category buttons and "start creating" open the frame gallery
 * with their extras, and "my creations" opens saved images. Offline clicks only toast, the menu
 * items send share, feedback, more and rate intents, and back shows a loaded interstitial before
 * opening promotions. A last case checks that the promotions download is written to a file. A
 * fresh launcher is built before each test with its started-activity queue emptied, so each case
 * sees only its own starts.
 */
package photoframe.photo.art.frame.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import app.editor.ui.AppUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import photoframe.photo.art.frame.editor.PromotionApps.PromotionAppsActivity;
import stubserver.FramesServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherClassTest {
    /**
     * Must stay in the same order as categories(); the gallery case shows the same order of served
     * titles.
     */
    static final String[] TABS = {"Love", "Birthday", "Butterfly", "Flower", "Birds", "Glitter", "City", "Nature", "Waterfall"};

    LauncherClass launcher;

    /** Opens the launcher, dropping its start-up permission request. */
    @Before
    public void open() {
        launcher = Robolectric.buildActivity(LauncherClass.class).setup().get();
        shadowOf(launcher).clearNextStartedActivities();
    }

    View[] categories() {
        return new View[]{launcher.loveButton, launcher.birthdayButton, launcher.butterflyButton, launcher.flowerButton,
                launcher.birdsButton, launcher.glitterButton, launcher.cityButton, launcher.natureButton, launcher.waterfallButton};
    }

    @Test
    public void buttonsOpenFramesWithTheirExtrasAndMyCreationsOpensSavedImages() {
        View[] buttons = categories();
        // Each click is checked at once, so nextStarted reads the intent from that click.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent intent = TestSupport.nextStarted(launcher, FramesCategory.class);
            assertEquals(TABS[i], intent.getStringExtra("tabname"));
            assertEquals("Category", intent.getStringExtra("clicktype"));
            assertEquals("true", intent.getStringExtra("first"));
        }
        // "Start creating" passes tab 0 and clicktype "Button" instead of a tab name.
        launcher.startCreatingLayout.performClick();
        Intent intent = TestSupport.nextStarted(launcher, FramesCategory.class);
        assertEquals(0, intent.getIntExtra("tabposition", -1));
        assertEquals("Button", intent.getStringExtra("clicktype"));
        assertEquals("true", intent.getStringExtra("first"));
        launcher.startCreationsLayout.performClick();
        // nextStarted's own class check is the assertion here.
        TestSupport.nextStarted(launcher, SavedImages.class);
    }

    @Test
    public void offlineButtonsOnlyShowToast() {
        shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (View button : categories()) {
            // Clearing first means a toast from an earlier button cannot satisfy the check.
            ShadowToast.reset();
            button.performClick();
            assertEquals("Internet Required!", ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        launcher.startCreatingLayout.performClick();
        assertEquals("Internet Required!", ShadowToast.getTextOfLatestToast());
        // Lets any posted start appear before asserting that none happened.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void menuItemsSendTheirIntents() {
        shadowOf(launcher).clickMenuItem(R.id.share);
        // Share goes through a chooser; the inner ACTION_SEND is read from its EXTRA_INTENT.
        Intent send = shadowOf(launcher).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + launcher.getPackageName()));
        shadowOf(launcher).clickMenuItem(R.id.feedback);
        Intent mail = shadowOf(launcher).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Feedback is also wrapped, and its inner intent is aimed at the Gmail package.
        assertEquals("com.google.android.gm", mail.getPackage());
        shadowOf(launcher).clickMenuItem(R.id.more);
        assertEquals("market://search?q=pub:SampleStudio", shadowOf(launcher).getNextStartedActivity().getDataString());
        shadowOf(launcher).clickMenuItem(R.id.rate);
        // Rate starts a plain ACTION_VIEW on the market details URI, with no chooser.
        Intent rate = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + launcher.getPackageName(), rate.getDataString());
    }

    @Test
    public void backShowsLoadedInterstitialOnceThenUpOpensPromotionsDirectly() {
        // Idling lets the interstitial finish loading.
        ShadowLooper.idleMainLooper();
        assertNotNull(launcher.interstitialAd);
        // Back with a loaded ad opens promotions once and drops the ad.
        launcher.onBackPressed();
        TestSupport.nextStarted(launcher, PromotionAppsActivity.class);
        assertNull("a shown ad is dropped", launcher.interstitialAd);
        assertNull("opened once", shadowOf(launcher).getNextStartedActivity());
        // The home (up) item opens promotions directly.
        shadowOf(launcher).clickMenuItem(android.R.id.home);
        TestSupport.nextStarted(launcher, PromotionAppsActivity.class);
    }

    @Test
    public void promotionsDownloadIsSavedToFile() throws Exception {
        FramesServer server = TestSupport.startServer();
        try {
            // Clearing the flag and reopening after the server starts makes the launcher download
            // again; the launcher built before this test had no server.
            AppUtils.promotionsLoaded = false;
            open();
            final File file = new File(launcher.promotionFilePath);
            // Waits until the download has written something to the file.
            TestSupport.waitFor(() -> file.length() > 0);
            assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("\"PromotionShare\""));
            assertTrue(AppUtils.promotionsLoaded);
        } finally {
            server.stop();
        }
    }
}
