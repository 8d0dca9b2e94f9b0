/*
 * Closes the given dialog on click; the FrameEdit constructor argument is accepted but never
 * stored or used.
 */
package app.editor.ui;

import android.app.Dialog;
import android.view.View;

import photoframe.photo.art.frame.editor.FrameEdit;

public class DialogDismissListener implements View.OnClickListener {
	public final Dialog dialog;
	@SuppressWarnings("unused")
	public DialogDismissListener(FrameEdit frameEdit,Dialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
