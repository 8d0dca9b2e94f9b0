package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import photoframe.photo.art.frame.editor.FrameEdit;

/**
 * Hides the given TextView when onAdLoaded is called. The FrameEdit argument is not stored.
 */
public class HideBannerListener extends AdListener {
	public final TextView view;
	public HideBannerListener(FrameEdit frameEdit,TextView textView) {
		view = textView;
	}
	@Override
	public void onAdLoaded() {
			view.setVisibility(View.GONE);
	}
}
