package app.editor.ui;

import photoframe.photo.art.frame.editor.FramesCategory;

/**
 * Forwards method, URL and listeners to the parent; the FramesCategory is not passed on.
 */
public class FramesRequest extends c.a.b.p.i {
    public FramesRequest(FramesCategory framesCategory, int method, String url, c.a.b.l.b_2 listener, c.a.b.l.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }
}
