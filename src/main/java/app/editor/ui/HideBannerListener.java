package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import c.c.b.b.a.c_2;

import photoframe.photo.art.frame.editor.FrameEdit;

/**
 * Hides the given TextView when z is called. The FrameEdit argument is not stored.
 */
public class HideBannerListener extends c_2 {
	public final TextView view;
	public HideBannerListener(FrameEdit frameEdit,TextView textView) {
		view = textView;
	}
	@Override
	public void z() {
			view.setVisibility(View.GONE);
	}
}
