/*
 * Screen with one tab per sticker category. setupViewPager builds a StickersFragment for each name
 * in AppUtils.stickerCategories and passes the fragment its index as the "position" argument. The
 * TabLayout takes its labels from the pager's adapter. An adaptive banner is also created in code,
 * sized to the screen width, and hidden when there is no network at creation.
 */
package photoframe.photo.art.frame.editor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import app.editor.ui.AppUtils;
import app.editor.ui.MystickersBackClickListener;
import app.editor.ui.MystickersHideBannerListener;
import app.editor.ui.StickersFragment;

import java.util.ArrayList;
import java.util.List;

public class Mystickers extends AppCompatActivity
{
    /**
     * Linked to viewPager in onCreate; its tab labels come from TabPagerAdapter.getPageTitle.
     */
    public TabLayout tabLayout;
    public ViewPager viewPager;


    /**
     * fragments and titles are parallel lists: entry i of one belongs with entry i of the other.
     * The page count comes from fragments alone, so a shorter titles list makes getPageTitle throw.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments = new ArrayList<>();
        public List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }
    }


    /**
     * setupWithViewPager runs before the adapter is set, so the tabs are filled from the adapter
     * once setupViewPager attaches it.
     */
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mystickers);
        this.tabLayout = (TabLayout) findViewById(R.id.tablayout);
        this.viewPager = (ViewPager) findViewById(R.id.pager);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // One tab per entry of the shared AppUtils.stickerCategories array; an empty array gives a
        // pager with no pages.
        setupViewPager(this.viewPager, AppUtils.stickerCategories);
        ((LinearLayout) findViewById(R.id.back)).setOnClickListener(new MystickersBackClickListener(this));

        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);
        TextView msg = (TextView) findViewById(R.id.banner_text);
        // The banner view is made in code and added to the layout before its size and request are
        // set.
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_unit_id));
        bannerLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive size takes the width in dp: for example, 1080 px at density 2.625 gives
        // 1080 / 2.625 = 411.4, which the cast turns into 411.
        int adWidth = (int) (widthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        adView.loadAd(adRequest);
        adView.setAdListener(new MystickersHideBannerListener(this, msg));

        // Checked once at creation: when offline, the banner container is hidden, though the ad
        // request has already been sent.
        if (!AppUtils.isNetworkConnected(this)) {
            bannerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Fills both adapter lists in the same loop so they keep the same length, as getPageTitle
     * requires; each fragment learns its category only through the "position" argument, its index
     * into titles.
     */
    private void setupViewPager(ViewPager pager, String[] titles) {
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < titles.length; i++) {
            StickersFragment stickersFragment = new StickersFragment();
            Bundle args = new Bundle();
            args.putInt("position", i);
            stickersFragment.setArguments(args);
            pagerAdapter.fragments.add(stickersFragment);
            pagerAdapter.titles.add(titles[i]);
        }
        pager.setAdapter(pagerAdapter);
    }
}
