/*
 * Tests the frame gallery activity against the stub frames server. Categories load into titles and
 * tabs, and the intent chooses the first tab. A tapped frame either starts the editor after the
 * interstitial is dropped, when opened with "first" as "true", or is returned as the activity's
 * result, when opened from the editor. Offline taps only toast, and a response without categories
 * builds no tabs. firstFrame keeps the server, the activity and the current grid in fields so that
 * the checks and tearDown can reach them.
 */
package photoframe.photo.art.frame.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.editor.ui.CategoriesResponseListener;
import app.editor.ui.MelbeRaFragment;
import app.melbera.progress.ProgressDialogBuilder;
import stubserver.FramesServer;

@RunWith(RobolectricTestRunner.class)
public class FramesCategoryTest {
    FramesServer server;
    FramesCategory frames;
    MelbeRaFragment grid;

    @After
    public void tearDown() {
        // The server field stays null in cases that never call firstFrame.
        if (server != null) {
            server.stop();
        }
    }

    /** Opens the gallery and returns the first frame of its shown grid. */
    View firstFrame(Intent intent) throws Exception {
        // The server runs before the activity opens, so its category request is answered.
        server = TestSupport.startServer();
        frames = TestSupport.open(FramesCategory.class, intent.setClass(RuntimeEnvironment.getApplication(), FramesCategory.class));
        // titles stays null until the category response has been handled.
        TestSupport.waitFor(() -> frames.titles != null);
        // The shown grid is the pager adapter's fragment at the activity's tab position.
        grid = (MelbeRaFragment) ((Mystickers.TabPagerAdapter) frames.viewPager.getAdapter()).fragments.get(frames.tabPosition);
        TestSupport.waitFor(() -> grid.recyclerView != null && grid.recyclerView.getChildCount() > 0);
        return grid.recyclerView.getChildAt(0).findViewById(R.id.bg_item);
    }

    Intent fromLauncher() {
        // A launcher start names its tab ("Birds") instead of passing a position.
        return new Intent().putExtra("tabname", "Birds").putExtra("first", "true").putExtra("clicktype", "Category");
    }

    @Test
    public void launcherGalleryShowsCategoryTabsAndOpensEditorAfterInterstitial() throws Exception {
        View frame = firstFrame(fromLauncher());
        // Birds is index 4 in the served order, so the tab name selects tab and page 4.
        assertEquals(Arrays.asList("Love", "Birthday", "Butterfly", "Flower", "Birds", "Glitter", "City", "Nature",
                "Waterfall"), frames.titles);
        assertEquals(9, frames.tabLayout.getTabCount());
        assertEquals(4, frames.tabLayout.getSelectedTabPosition());
        assertEquals(4, frames.viewPager.getCurrentItem());
        TextView selected = (TextView) frames.tabLayout.getTabAt(4).getCustomView();
        TextView other = (TextView) frames.tabLayout.getTabAt(0).getCustomView();
        assertEquals("Birds", selected.getText().toString());
        assertEquals("Love", other.getText().toString());
        // Index 3 of the relative compound drawables is the bottom one; only the selected tab has
        // one.
        assertNotNull(selected.getCompoundDrawablesRelative()[3]);
        assertNull(other.getCompoundDrawablesRelative()[3]);
        // The stub server serves three Birds frames.
        assertEquals(3, grid.recyclerView.getAdapter().getItemCount());
        assertNotNull(grid.interstitialAd);

        frame.performClick();
        assertNull(grid.interstitialAd);
        Intent edit = TestSupport.nextStarted(frames, FrameEdit.class);
        // The editor gets the frame URL, the tab and the raw response, the last under the key
        // "responcedata" as spelled.
        assertTrue(edit.getStringExtra("path").endsWith("/frames/Birds/1.png"));
        assertEquals(4, edit.getIntExtra("tabposition", -1));
        assertEquals(frames.responseData, edit.getStringExtra("responcedata"));
    }

    @Test
    public void fromEditorTheTappedFrameIsReturned() throws Exception {
        // Tab 2 is Butterfly; from the editor the tap finishes with a result instead of starting
        // an activity.
        firstFrame(new Intent().putExtra("tabposition", 2).putExtra("first", "false")).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(frames).getResultCode());
        Intent result = shadowOf(frames).getResultIntent();
        assertTrue(result.getStringExtra("path").endsWith("/frames/Butterfly/1.png"));
        assertEquals(2, result.getIntExtra("tabposition", -1));
        assertTrue(frames.isFinishing());
    }

    @Test
    public void offlineFrameTapOnlyToasts() throws Exception {
        View frame = firstFrame(fromLauncher());
        ConnectivityManager cm = (ConnectivityManager) frames.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: the tap toasts and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        frame.performClick();
        assertEquals("Need internet to use effect...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(frames).getNextStartedActivity());
    }

    /** No server runs here, so only the call below answers. */
    @Test
    public void bodyWithoutCategoriesDismissesLoaderAndBuildsNoTabs() {
        // Set up with an empty intent and no server.
        FramesCategory category = Robolectric.buildActivity(FramesCategory.class).setup().get();
        ProgressDialogBuilder loader = new ProgressDialogBuilder(category);
        loader.dialog.show();
        // "{}" holds no categories; the listener still dismisses the loader and leaves titles
        // empty rather than null.
        new CategoriesResponseListener(category, loader).onResponse("{}");
        assertFalse(loader.dialog.isShowing());
        assertTrue(category.titles.isEmpty());
        assertEquals(0, category.tabLayout.getTabCount());
    }
}
