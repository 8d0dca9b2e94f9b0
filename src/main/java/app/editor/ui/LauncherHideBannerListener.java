package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import photoframe.photo.art.frame.editor.LauncherClass;

/**
 * Hides the given label when onAdLoaded is called; the LauncherClass argument is not stored.
 */
public class LauncherHideBannerListener extends AdListener {
    public final TextView label;

    public LauncherHideBannerListener(LauncherClass activity, TextView view) {
        super();
        this.label = view;
    }

    @Override
    public void onAdLoaded() {
        label.setVisibility(View.GONE);
    }
}
