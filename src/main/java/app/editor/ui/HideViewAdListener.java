package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import c.c.b.b.a.c_2;

import photoframe.photo.art.frame.editor.ShareImage;

/**
 * Hides the given label when z is called; the ShareImage argument is not stored.
 */
public class HideViewAdListener extends c_2 {
    public final TextView label;

    public HideViewAdListener(ShareImage shareImage, TextView view) {
        super();
        this.label = view;
    }

    @Override
    public void z() {
        label.setVisibility(View.GONE);
    }
}
