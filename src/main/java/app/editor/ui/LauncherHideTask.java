package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import c.c.b.b.a.c_2;

import photoframe.photo.art.frame.editor.LauncherClass;

/**
 * Hides the given label when z is called; the LauncherClass argument is not stored.
 */
public class LauncherHideTask extends c_2 {
    public final TextView label;

    public LauncherHideTask(LauncherClass activity, TextView view) {
        super();
        this.label = view;
    }

    @Override
    public void z() {
        label.setVisibility(View.GONE);
    }
}
