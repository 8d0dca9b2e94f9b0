/*
 * Robolectric tests for the sticker picker screen, opened with an empty intent. The first test
 * walks every tab from last to first, checks each tab title against AppUtils.stickerCategories,
 * and checks that the page fragment holds and lists that category's array. It then taps the first
 * love sticker and expects the screen to finish with RESULT_OK, a sticker type and the drawable
 * id. The second test checks that the back view finishes the screen.
 */
package photoframe.photo.art.frame.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.editor.ui.AppUtils;
import app.editor.ui.StickersFragment;

@RunWith(RobolectricTestRunner.class)
public class MystickersTest {

    Mystickers open() {
        return TestSupport.open(Mystickers.class, new Intent());
    }

    @Test
    public void eachTabShowsItsCategoryAndATapReturnsTheSticker() {
        Mystickers screen = open();
        // Index i here must match index i of stickerCategories, since each tab's title and page
        // contents are checked against the same i.
        int[][] sets = {AppUtils.typoStickers, AppUtils.loveStickers, AppUtils.butterflyStickers,
                AppUtils.birdStickers, AppUtils.lineStickers, AppUtils.featherStickers};
        assertEquals(6, screen.tabLayout.getTabCount());
        Mystickers.TabPagerAdapter pages = (Mystickers.TabPagerAdapter) screen.viewPager.getAdapter();
        for (int i = 5; i >= 0; i--) {
            assertEquals(AppUtils.stickerCategories[i], screen.tabLayout.getTabAt(i).getText().toString());
            // Selecting page i and then draining the main looper lets the pager attach that page
            // before its fragment's list is read.
            screen.viewPager.setCurrentItem(i);
            ShadowLooper.idleMainLooper();
            StickersFragment page = (StickersFragment) pages.getItem(i);
            assertArrayEquals(sets[i], page.stickers);
            assertEquals(sets[i].length, page.recyclerView.getAdapter().getItemCount());
        }
        // Index 1 is the love set in both arrays, so its first row should return
        // R.drawable.lovesticker1.
        RecyclerView love = ((StickersFragment) pages.getItem(1)).recyclerView;
        love.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sticker_image).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("static", result.getStringExtra("sticker_type"));
        // The default of 0 makes a missing stickerpos extra fail, because it cannot equal a
        // drawable id.
        assertEquals(R.drawable.lovesticker1, result.getIntExtra("stickerpos", 0));
    }

    @Test
    public void backFinishes() {
        Mystickers screen = open();
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }
}
