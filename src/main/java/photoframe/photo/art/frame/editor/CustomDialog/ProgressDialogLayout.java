/*
 * Draws a LinearLayout's background as a filled GradientDrawable rectangle; the constructor
 * applies the progresscolor resource, and applyBackground can reapply any color and corner radius.
 */
package photoframe.photo.art.frame.editor.CustomDialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import photoframe.photo.art.frame.editor.R;

public class ProgressDialogLayout extends LinearLayout {
    public int shapeColor;
    public float cornerRadius;

    public ProgressDialogLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // cornerRadius has not been assigned yet, so it is still 0f and this first background has
        // square corners.
        applyBackground(getContext().getResources().getColor(R.color.progresscolor), cornerRadius);
    }

    public final void applyBackground(int color, float radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(color);
        shape.setCornerRadius(radius);

        setBackground(shape);
    }
}
