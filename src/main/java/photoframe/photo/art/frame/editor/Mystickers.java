package photoframe.photo.art.frame.editor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import b.b.c.h;
import b.m.a.j;
import b.m.a.q;

import c.c.b.b.a.f;
import c.c.b.b.a.g;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import app.editor.ui.AppUtils;
import app.editor.ui.MystickersBackClickListener;
import app.editor.ui.MystickersHideTask;
import app.editor.ui.StickersFragment;

import java.util.ArrayList;
import java.util.List;

public class Mystickers extends h
{
    public TabLayout tabLayout;
    public ViewPager viewPager;


    /**
     * fragments and titles are parallel lists: entry i of one belongs with entry i of the other.
     * The page count comes from fragments alone, so a shorter titles list makes d(i) throw.
     */
    public class TabPagerAdapter extends q {
        public List<Fragment> fragments = new ArrayList();
        public List<String> titles = new ArrayList();

        public TabPagerAdapter(j fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int c() {
            return this.fragments.size();
        }

        @Override
        public CharSequence d(int i) {
            return this.titles.get(i);
        }

        @Override
        public Fragment f(int i) {
            return this.fragments.get(i);
        }
    }


    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mystickers);
        this.tabLayout = (TabLayout) findViewById(R.id.tablayout);
        this.viewPager = (ViewPager) findViewById(R.id.pager);
        this.tabLayout.setupWithViewPager(this.viewPager);
        setupViewPager(this.viewPager, AppUtils.stickerCategories);
        ((LinearLayout) findViewById(R.id.back)).setOnClickListener(new MystickersBackClickListener(this));

        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);
        TextView msg = (TextView) findViewById(R.id.banner_text);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_unit_id));
        bannerLayout.addView(adView);

        f adRequest = new f(new f.a_2());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp, truncated: a 1080 px screen at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);
        adView.setAdSize(g.b(this, adWidth));
        adView.a(adRequest);
        adView.setAdListener(new MystickersHideTask(this, msg));

        // Checked once at creation; the ad view is still added and its request already made.
        if (!AppUtils.isNetworkConnected(this)) {
            bannerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Creates one StickersFragment per title, each given its index under "position". An empty
     * array leaves the pager with no pages.
     */
    private void setupViewPager(ViewPager viewPager2, String[] titles) {
        TabPagerAdapter pagerAdapter2 = new TabPagerAdapter(l());
        for (int i = 0; i < titles.length; i++) {
            StickersFragment stickersFragment = new StickersFragment();
            Bundle args = new Bundle();
            args.putInt("position", i);
            stickersFragment.T(args);
            pagerAdapter2.fragments.add(stickersFragment);
            pagerAdapter2.titles.add(titles[i]);
        }
        viewPager2.setAdapter(pagerAdapter2);
    }
}
