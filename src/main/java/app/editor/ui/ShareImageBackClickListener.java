/*
 * Click listener that sends a tap to onBackPressed of its ShareImage screen, so it does whatever
 * that screen does on back.
 */
package app.editor.ui;

import android.view.View;

import photoframe.photo.art.frame.editor.ShareImage;

public class ShareImageBackClickListener implements View.OnClickListener {
    public final ShareImage owner;

    public ShareImageBackClickListener(ShareImage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}
