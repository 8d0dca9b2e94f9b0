/*
 * Handles the confirm button of an add-text dialog. Non-blank input closes the dialog and places a
 * new text sticker in the editor's sticker container, with the first font, white text, a black
 * shadow, a visible border and the editor as its callback; blank input shows a toast instead. When
 * the text options panel is hidden, the footer slides down if it is showing and the options panel
 * slides up.
 */
package app.editor.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.melbera.gesture.StickerTextView;
import app.editor.ui.gesture.TextInfo;

import photoframe.photo.art.frame.editor.FrameEdit;

public class AddTextClickListener implements View.OnClickListener {
	public final FrameEdit frameEdit;
	public final EditText textInput;
	public final Dialog dialog;
	public AddTextClickListener(final FrameEdit frameEdit,final EditText textInput, Dialog dialog) {
		this.frameEdit = frameEdit;
		this.textInput = textInput;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		// Trimming makes whitespace-only input count as empty.
		if (this.textInput.getText().toString().trim().length()>0) {
			this.dialog.dismiss();
			final TextInfo textInfo = new TextInfo();
			// Subtracting half the 200 by 120 dp box (100 and 60 dp) from the container's midpoint
			// centres the sticker; for example, a 1080 px container with dpToPx giving 300 for 100
			// dp yields x = 540 - 300 = 240.
			textInfo.x = frameEdit.stickerContainer.getWidth()/2 - FrameEdit.dpToPx(frameEdit,100);
			textInfo.y = frameEdit.stickerContainer.getHeight()/2 - FrameEdit.dpToPx(frameEdit,60);
			textInfo.width = FrameEdit.dpToPx(frameEdit,200);
			textInfo.height = FrameEdit.dpToPx(frameEdit,120);
			textInfo.text = this.textInput.getText().toString().trim();
			textInfo.fontName = AppUtils.fontFiles[0];
			textInfo.textColor = Color.WHITE;
			textInfo.textAlpha = 255;
			textInfo.shadowColor = Color.BLACK;
			textInfo.shadowProgress = 1;
			textInfo.outlineProgress = 1;
			textInfo.spacingProgress = 1;
			textInfo.backgroundDrawable = "";
			final StickerTextView textView = new StickerTextView(frameEdit);
			this.frameEdit.stickerContainer.addView(textView);
			textView.setTextInfo(textInfo);
			textView.callback = frameEdit;
			textView.setBorderVisibility(true);
			if (this.frameEdit.textOptions.getVisibility() == View.GONE) {
				if (this.frameEdit.footer.getVisibility() == View.VISIBLE) {
					this.frameEdit.footer.startAnimation(AppUtils.slideDownAnimation(frameEdit));
					this.frameEdit.footer.setVisibility(View.GONE);
				}
				this.frameEdit.textOptions.startAnimation(AppUtils.slideUpAnimation(frameEdit));
				this.frameEdit.textOptions.setVisibility(View.VISIBLE);
			}
		} else {
			Toast.makeText(frameEdit,"Text should not be empty !",Toast.LENGTH_SHORT).show();
		}
	}
}
