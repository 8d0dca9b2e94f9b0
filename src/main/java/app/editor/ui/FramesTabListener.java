package app.editor.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import photoframe.photo.art.frame.editor.FramesCategory;
import photoframe.photo.art.frame.editor.R;

/**
 * Swaps in a custom tab view styled as selected or unselected; titles must hold one entry per tab,
 * in tab order.
 */
public class FramesTabListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public final FramesCategory owner;

    public FramesTabListener(FramesCategory owner, ViewPager pager) {
        super(pager);
        this.owner = owner;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // A fresh view is inflated on every call; extraView only holds the latest unselected one.
        owner.extraView = (TextView) LayoutInflater.from(owner.getApplicationContext()).inflate(R.layout.customtab, null);
        owner.extraView.setText(owner.titles.get(position));
        owner.extraView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        owner.extraView.setTextSize(14.0f);
        owner.extraView.setBackgroundResource(R.drawable.tab_black_unselect);
        // Clearing compound drawables removes the down arrow added when the tab was selected.
        owner.extraView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        owner.extraView.setTextColor(Color.parseColor("#ffffff"));
        TabLayout.Tab oldTab = owner.tabLayout.getTabAt(position);
        oldTab.setCustomView(null);
        TabLayout.Tab newTab = owner.tabLayout.getTabAt(position);
        newTab.setCustomView(owner.extraView);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The page changes before the tab is restyled.
        super.onTabSelected(tab);
        int position = tab.getPosition();
        owner.spareTabView = (TextView) LayoutInflater.from(owner.getApplicationContext()).inflate(R.layout.customtab, null);
        // Only the index equal to position does any work, so at most one tab is restyled per call.
        for (int i = 0; i <= owner.titles.size(); i++) {
            if (position == i) {
                owner.spareTabView.setText(owner.titles.get(i));
                owner.spareTabView.setTypeface(Typeface.SERIF, Typeface.BOLD);
                owner.spareTabView.setTextSize(14.0f);
                owner.spareTabView.setBackgroundResource(R.drawable.tab_gradient_select);
                owner.spareTabView.setTextColor(Color.parseColor("#ffffff"));
                owner.spareTabView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.ar_down);
                TabLayout.Tab oldTab = owner.tabLayout.getTabAt(i);
                oldTab.setCustomView(null);
                TabLayout.Tab newTab = owner.tabLayout.getTabAt(i);
                newTab.setCustomView(owner.spareTabView);
            }
        }
    }
}
