/*
 * Robolectric tests for the promotions screen, which lists apps from a saved promotions file when
 * online and falls back to the AppUtils built-in list otherwise. writeFile copies the sample JSON
 * into the app files directory at the path the screen reads. open builds the activity and drains
 * the main looper so the list is bound. assertRows then taps each row's ad1 view and expects an
 * ACTION_VIEW intent carrying the matching URL. The adapter class tells which source was used:
 * AppsAdapter for the file, IconAppsAdapter for the built-in list.
 */
package photoframe.photo.art.frame.editor.PromotionApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import app.editor.ui.AppUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import photoframe.photo.art.frame.editor.R;

@RunWith(RobolectricTestRunner.class)
public class PromotionAppsActivityTest {
    /**
     * Expected rows in list order; index i of NAMES and URLS describe the same row of the sample
     * file.
     */
    static final String[] NAMES = {"Sample Camera", "Sample Editor", "Sample Wallpapers"};
    static final String[] URLS = {"market://details?id=com.example.camera", "market://details?id=com.example.editor",
            "https://example.com/wallpapers"};

    /** Writes the server's promotions data where LauncherClass saves it. */
    static void writeFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Photo Frames-SampleStudio/PromotionalAdsData.txt");
        file.getParentFile().mkdirs();
        // Files.copy without options throws if the target already exists, so a test writes the
        // file only once.
        Files.copy(new File("stubs/server/promotions.json").toPath(), file.toPath());
    }

    static PromotionAppsActivity open() {
        PromotionAppsActivity activity = Robolectric.buildActivity(PromotionAppsActivity.class).setup().get();
        // Draining the looper lets posted work finish, so the adapter has its rows before the
        // caller reads them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Checks the bound row names and that tapping each row opens its URL. */
    static void assertRows(PromotionAppsActivity activity, String[] names, String[] urls) {
        assertEquals(names.length, activity.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            View row = activity.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((TextView) row.findViewById(R.id.pappname)).getText().toString());
            row.findViewById(R.id.ad1).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    @Test
    public void onlineListsTheFilesExitAppsAndOpensTheirLinks() throws Exception {
        writeFile();
        PromotionAppsActivity activity = open();
        assertTrue(activity.recyclerView.getAdapter() instanceof PromotionAppsActivity.AppsAdapter);
        assertRows(activity, NAMES, URLS);
    }

    @Test
    public void withoutFileOrOfflineListsBuiltInApps() throws Exception {
        // No file has been written yet, so the built-in adapter is expected even though the
        // network is up.
        PromotionAppsActivity activity = open();
        assertTrue(activity.recyclerView.getAdapter() instanceof PromotionAppsActivity.IconAppsAdapter);
        writeFile();
        // Clearing the active network makes the next screen see the device as offline, although
        // the file now exists.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = open();
        assertTrue(activity.recyclerView.getAdapter() instanceof PromotionAppsActivity.IconAppsAdapter);
        assertRows(activity, AppUtils.appNames, AppUtils.appUrls);
    }

    @Test
    public void cancelAndExitFinish() {
        PromotionAppsActivity activity = open();
        activity.cancelButton.performClick();
        assertTrue(activity.isFinishing());
        activity = open();
        activity.exitButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
