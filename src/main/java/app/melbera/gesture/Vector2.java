package app.melbera.gesture;

import android.graphics.PointF;

/**
 * A 2D vector, such as the offset from the first pointer to the second.
 */
public class Vector2 extends PointF {

    public Vector2() {
    }
}
