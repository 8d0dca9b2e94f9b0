/*
 * Click listener that sends a tap to onBackPressed of its Mystickers screen, so it does whatever
 * that screen does on back.
 */
package app.editor.ui;

import android.view.View;

import photoframe.photo.art.frame.editor.Mystickers;

public class MystickersBackClickListener implements View.OnClickListener {
    public final Mystickers owner;

    public MystickersBackClickListener(Mystickers owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}
