package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import photoframe.photo.art.frame.editor.ShareImage;

/**
 * Hides the given label when onAdLoaded is called; the ShareImage argument is not stored.
 */
public class HideViewAdListener extends AdListener {
    public final TextView label;

    public HideViewAdListener(ShareImage shareImage, TextView view) {
        super();
        this.label = view;
    }

    @Override
    public void onAdLoaded() {
        label.setVisibility(View.GONE);
    }
}
