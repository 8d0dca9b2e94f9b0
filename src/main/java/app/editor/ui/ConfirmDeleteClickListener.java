/*
 * Confirm button of the delete dialog for a saved image. It closes the dialog and deletes the
 * image's media store record by matching the _data column against the file's canonical path, then
 * its absolute path. It then drops the entry from the saved list, refreshes the adapter and shows
 * or hides the empty-state layout.
 */
package app.editor.ui;

import android.app.Dialog;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

import photoframe.photo.art.frame.editor.SavedImages;

public class ConfirmDeleteClickListener implements View.OnClickListener {
    public final SavedImages.ImageAdapter owner;
    public final Dialog dialog;
    public final int position;

    public ConfirmDeleteClickListener(SavedImages.ImageAdapter owner, Dialog dialog, int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ContentResolver contentResolver = owner.savedImages.getContentResolver();
        File file = new File(owner.savedImages.savedFiles.get(position));
        try {
            // The canonical path resolves symbolic links and "..", so it can differ from the path
            // the record was stored under; it may throw an IOException, which ends the click
            // early.
            String absolutePath = file.getCanonicalPath();
            Uri uri = MediaStore.Files.getContentUri("external");
            // delete returns the number of rows removed, so 0 means no record matched the
            // canonical path and the absolute path is tried next.
            if (contentResolver.delete(uri, "_data=?", new String[]{absolutePath}) == 0) {
                String filePath = file.getAbsolutePath();
                if (!filePath.equals(absolutePath)) {
                    // This second result is not checked, so the list entry is removed whether or
                    // not this delete matched a row.
                    contentResolver.delete(uri, "_data=?", new String[]{filePath});
                }
            }
        } catch (Exception e) {
            // The image stays listed when its record could not be deleted.
            e.printStackTrace();
            return;
        }
        // position must still be a valid index into savedFiles; remove(int) shifts every later
        // entry down by one.
        owner.savedImages.savedFiles.remove(position);
        owner.notifyDataSetChanged();
        // The empty layout is shown only once no saved files remain.
        if (owner.savedImages.savedFiles.size() > 0) {
            owner.savedImages.emptyLayout.setVisibility(View.GONE);
        } else {
            owner.savedImages.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
