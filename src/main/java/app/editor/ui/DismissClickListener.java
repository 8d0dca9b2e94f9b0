package app.editor.ui;

import android.app.Dialog;
import android.view.View;

import photoframe.photo.art.frame.editor.SavedImages;

/**
 * Only closes the dialog; the adapter argument is not kept.
 */
public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(SavedImages.ImageAdapter adapter, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
