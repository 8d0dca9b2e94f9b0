package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import photoframe.photo.art.frame.editor.Mystickers;

/**
 * Hides the given label when onAdLoaded is called; the Mystickers argument is not stored.
 */
public class MystickersHideBannerListener extends AdListener {
    public final TextView label;

    public MystickersHideBannerListener(Mystickers mystickers, TextView view) {
        super();
        this.label = view;
    }

    @Override
    public void onAdLoaded() {
        label.setVisibility(View.GONE);
    }
}
