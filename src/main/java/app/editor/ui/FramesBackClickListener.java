/*
 * Click listener that sends a tap to onBackPressed of its FramesCategory screen, so it does
 * whatever that screen does on back.
 */
package app.editor.ui;

import android.view.View;

import photoframe.photo.art.frame.editor.FramesCategory;

public class FramesBackClickListener implements View.OnClickListener {
    public final FramesCategory owner;

    public FramesBackClickListener(FramesCategory owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}
