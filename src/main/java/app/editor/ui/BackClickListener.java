/*
 * Forwards a click to the SavedImages screen's onBackPressed, so a view acts like the back button.
 */
package app.editor.ui;

import android.view.View;

import photoframe.photo.art.frame.editor.SavedImages;

public class BackClickListener implements View.OnClickListener {
	public final SavedImages savedImages;
	public BackClickListener(SavedImages images) {
		this.savedImages = images;
	}
	@Override
	public void onClick(View v) {
		savedImages.onBackPressed();
	}
}
