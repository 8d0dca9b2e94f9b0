package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import photoframe.photo.art.frame.editor.SavedImages;

/**
 * Hides the given TextView when onAdLoaded is called. The SavedImages argument is not stored.
 */
public class HideSavedBannerListener extends AdListener {
	public final TextView view;
	public HideSavedBannerListener(SavedImages baseActivity,final TextView textView) {
		view = textView;
	}
	@Override
	public void onAdLoaded() {
		view.setVisibility(View.GONE);
	}
}
