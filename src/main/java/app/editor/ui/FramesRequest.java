/*
 * Volley string request that passes the method, URL and both listeners straight to StringRequest;
 * the FramesCategory argument is not stored.
 */
package app.editor.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import photoframe.photo.art.frame.editor.FramesCategory;

public class FramesRequest extends StringRequest {
    public FramesRequest(FramesCategory framesCategory, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
