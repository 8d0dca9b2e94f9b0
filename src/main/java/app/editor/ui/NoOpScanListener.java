/*
 * Receives media scan completions for FrameEdit and ignores them; both the constructor argument
 * and the scan result are discarded.
 */
package app.editor.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import photoframe.photo.art.frame.editor.FrameEdit;

public class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
	@SuppressWarnings("unused")
	public NoOpScanListener(FrameEdit frameEdit) {
	}
	@Override
	public void onScanCompleted(final String path,final Uri uri) {

	}
}
