package photoframe.photo.art.frame.editor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;

import app.editor.ui.CategoriesResponseListener;
import app.editor.ui.EmptyErrorListener;
import app.editor.ui.FramesBackClickListener;
import app.editor.ui.FramesRequest;
import app.editor.ui.FramesTabListener;
import app.editor.ui.MelbeRaFragment;
import app.melbera.progress.ProgressDialogBuilder;

import java.util.ArrayList;

/**
 * The frames gallery: fetches the catalogue, then shows one tab of frames per category. "first" is
 * "true" when opened from the launcher (a frame opens the editor) and "false" from the editor (a
 * frame is returned as the result).
 */
public class FramesCategory extends AppCompatActivity {
    public String responseData;
    public ArrayList<String> titles;
    public String tabName;
    public int tabPosition;
    public String first;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView unselectedTabView;
    public TextView selectedTabView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.pager);
        ((LinearLayout) findViewById(R.id.back)).setOnClickListener(new FramesBackClickListener(this));

        Intent intent = getIntent();
        tabName = intent.getStringExtra("tabname");
        tabPosition = intent.getIntExtra("tabposition", 0);
        first = intent.getStringExtra("first");

        // The loader stays up until CategoriesResponseListener has the catalogue.
        ProgressDialogBuilder loader = new ProgressDialogBuilder(this);
        loader.dialog.show();
        Volley.newRequestQueue(this).add(new FramesRequest(this, Request.Method.GET, getString(R.string.frames_url),
                new CategoriesResponseListener(this, loader), new EmptyErrorListener(this)));
    }

    /**
     * One MelbeRaFragment per title, each given its index, "first" and the whole response. The tab
     * at position is selected and styled; the others are styled as unselected.
     */
    public static void setupTabs(FramesCategory category, int position) {
        Mystickers.TabPagerAdapter pagerAdapter = new Mystickers.TabPagerAdapter(category.getSupportFragmentManager());
        for (int i = 0; i < category.titles.size(); i++) {
            MelbeRaFragment fragment = new MelbeRaFragment();
            Bundle args = new Bundle();
            args.putInt("position", i);
            args.putString("first", category.first);
            args.putString("responcedata", category.responseData);
            fragment.setArguments(args);
            pagerAdapter.fragments.add(fragment);
            pagerAdapter.titles.add(category.titles.get(i));
        }
        category.viewPager.setAdapter(pagerAdapter);
        category.tabLayout.setupWithViewPager(category.viewPager);
        FramesTabListener tabListener = new FramesTabListener(category, category.viewPager);
        category.tabLayout.addOnTabSelectedListener(tabListener);
        for (int i = 0; i < category.titles.size(); i++) {
            if (i != position) {
                tabListener.onTabUnselected(category.tabLayout.getTabAt(i));
            }
        }
        TabLayout.Tab tab = category.tabLayout.getTabAt(position);
        // select() reports nothing for the tab that is already selected, so that one is styled here.
        if (tab.isSelected()) {
            tabListener.onTabSelected(tab);
        } else {
            tab.select();
        }
    }
}
