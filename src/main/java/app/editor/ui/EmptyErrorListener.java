/*
 * Volley error listener whose callback does nothing, so a failed request neither dismisses a
 * loader nor reports the error; the FramesCategory argument is not stored.
 */
package app.editor.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import photoframe.photo.art.frame.editor.FramesCategory;

public class EmptyErrorListener implements Response.ErrorListener {
    public EmptyErrorListener(FramesCategory framesCategory) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
