/*
 * Restyles the tabs of the FramesCategory screen as the selection changes, while the base listener
 * keeps the ViewPager on the selected page. Each call inflates a new customtab TextView titled
 * from the screen's title list and sets it as that tab's custom view. An unselected tab gets a
 * black background and no icons. The selected tab gets a gradient background and a down-arrow
 * drawable below its text.
 */
package app.editor.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import photoframe.photo.art.frame.editor.FramesCategory;
import photoframe.photo.art.frame.editor.R;

public class FramesTabListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public final FramesCategory owner;

    public FramesTabListener(FramesCategory owner, ViewPager pager) {
        super(pager);
        this.owner = owner;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // The tab position indexes owner.titles, so the list needs an entry for every tab.
        int position = tab.getPosition();
        // A fresh view is inflated on every call; unselectedTabView only holds the latest
        // unselected one.
        owner.unselectedTabView = (TextView) LayoutInflater.from(owner.getApplicationContext()).inflate(R.layout.customtab, null);
        owner.unselectedTabView.setText(owner.titles.get(position));
        owner.unselectedTabView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        owner.unselectedTabView.setTextSize(14.0f);
        owner.unselectedTabView.setBackgroundResource(R.drawable.tab_black_unselect);
        // Clears all compound drawables, removing the arrow this tab got while it was selected.
        owner.unselectedTabView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        owner.unselectedTabView.setTextColor(Color.parseColor("#ffffff"));
        TabLayout.Tab oldTab = owner.tabLayout.getTabAt(position);
        oldTab.setCustomView(null);
        TabLayout.Tab newTab = owner.tabLayout.getTabAt(position);
        newTab.setCustomView(owner.unselectedTabView);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The base call moves the ViewPager to the selected tab's page before the tab is restyled.
        super.onTabSelected(tab);
        int position = tab.getPosition();
        owner.selectedTabView = (TextView) LayoutInflater.from(owner.getApplicationContext()).inflate(R.layout.customtab, null);
        // Only the pass where i equals the selected position does any work, so the selected tab
        // alone is restyled.
        for (int i = 0; i <= owner.titles.size(); i++) {
            if (position == i) {
                owner.selectedTabView.setText(owner.titles.get(i));
                owner.selectedTabView.setTypeface(Typeface.SERIF, Typeface.BOLD);
                owner.selectedTabView.setTextSize(14.0f);
                owner.selectedTabView.setBackgroundResource(R.drawable.tab_gradient_select);
                owner.selectedTabView.setTextColor(Color.parseColor("#ffffff"));
                // The fourth argument is the bottom drawable, so the arrow sits under the tab
                // text.
                owner.selectedTabView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.ar_down);
                TabLayout.Tab oldTab = owner.tabLayout.getTabAt(i);
                oldTab.setCustomView(null);
                TabLayout.Tab newTab = owner.tabLayout.getTabAt(i);
                newTab.setCustomView(owner.selectedTabView);
            }
        }
    }
}
