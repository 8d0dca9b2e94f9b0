package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import c.c.b.b.a.c_2;

import photoframe.photo.art.frame.editor.SavedImages;

/**
 * Hides the given TextView when z is called. The SavedImages argument is not stored.
 */
public class HideSavedBannerListener extends c_2 {
	public final TextView view;
	public HideSavedBannerListener(SavedImages baseActivity,final TextView textView) {
		view = textView;
	}
	@Override
	public void z() {
		view.setVisibility(View.GONE);
	}
}
