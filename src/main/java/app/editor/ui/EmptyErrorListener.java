package app.editor.ui;

import com.android.volley.VolleyError;

import photoframe.photo.art.frame.editor.FramesCategory;

/**
 * Request errors are ignored: nothing is logged, retried or shown.
 */
public class EmptyErrorListener implements c.a.b.l.a_2 {
    public EmptyErrorListener(FramesCategory framesCategory) {
    }

    @Override
    public void a(VolleyError error) {
    }
}
