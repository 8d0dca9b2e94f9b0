/*
 * Forwards a click to the FrameEdit screen's onBackPressed, letting a view act as that screen's
 * back button.
 */
package app.editor.ui;

import android.view.View;

import photoframe.photo.art.frame.editor.FrameEdit;

public class FrameBackClickListener implements View.OnClickListener {
	public final FrameEdit frameEdit;
	public FrameBackClickListener(FrameEdit frameEdit) {
		this.frameEdit = frameEdit;
	}
	@Override
	public void onClick(View v) {
		frameEdit.onBackPressed();
	}
}
