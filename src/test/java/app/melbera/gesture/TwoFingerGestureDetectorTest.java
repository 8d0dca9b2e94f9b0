/*
 * Feeds the two-finger detector synthetic multi-pointer events. A second pointer starts the
 * gesture only when the listener accepts it. Moves update the delta from the first pointer to the
 * second, and the focus at their midpoint. Lifting a pointer ends the gesture and resets both ids
 * to -1, and a move that lacks a tracked pointer marks the stream invalid. Each test gets a fresh
 * detector with the default listener.
 */
package app.melbera.gesture;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwoFingerGestureDetectorTest {
    /**
     * Pointer-down with index 1 in the index bits, meaning the second finger lands.
     */
    static final int SECOND_DOWN = ACTION_POINTER_DOWN | (1 << ACTION_POINTER_INDEX_SHIFT);
    TwoFingerGestureDetector detector =
            new TwoFingerGestureDetector(new TwoFingerGestureDetector.DefaultGestureListener());

    @Test
    public void secondFingerStartsGestureMovesUpdateItAndLiftingEndsIt() {
        // One finger alone is not consumed.
        assertFalse(detector.onTouchEvent(null, event(ACTION_DOWN, 100, 200)));
        assertTrue(detector.onTouchEvent(null, event(SECOND_DOWN, 100, 200, 300, 400)));
        assertEquals(0, detector.primaryPointerId);
        assertEquals(1, detector.secondaryPointerId);
        // The delta is second minus first: (300 - 100, 400 - 200) = (200, 200). The focus is the
        // midpoint (200, 300).
        assertDelta(200, 200);
        assertEquals(200f, detector.focusX, 0);
        assertEquals(300f, detector.focusY, 0);
        assertTrue(detector.onTouchEvent(null, event(ACTION_MOVE, 100, 200, 150, 260)));
        // (150 - 100, 260 - 200) = (50, 60).
        assertDelta(50, 60);
        // This pointer-up has index 0 in its action bits; the gesture ends and is no longer
        // consumed.
        assertFalse(detector.onTouchEvent(null, event(ACTION_POINTER_UP, 100, 200, 150, 260)));
        assertFalse(detector.active);
        assertEquals(-1, detector.primaryPointerId);
        assertEquals(-1, detector.secondaryPointerId);
    }

    @Test
    public void listenerRefusingLeavesGestureInactive() {
        // The listener answers false, so the second finger must not start the gesture.
        TwoFingerGestureDetector refusing = new TwoFingerGestureDetector((view, d) -> false);
        assertFalse(refusing.onTouchEvent(null, event(SECOND_DOWN, 100, 200, 300, 400)));
        assertFalse(refusing.active);
    }

    @Test
    public void moveMissingTrackedPointerMarksStreamInvalidAndEndsGesture() {
        detector.onTouchEvent(null, event(SECOND_DOWN, 100, 200, 300, 400));
        // updateState is called directly with pointer 1 absent; this sets invalidStream and zeroes
        // the delta.
        detector.updateState(null, event(ACTION_MOVE, 100, 200));
        assertTrue(detector.invalidStream);
        assertDelta(0, 0);
        // Once the stream is invalid, even a full two-pointer move is not consumed.
        assertFalse(detector.onTouchEvent(null, event(ACTION_MOVE, 100, 200, 300, 400)));
    }

    private void assertDelta(float x, float y) {
        assertEquals(x, detector.delta.x, 0);
        assertEquals(y, detector.delta.y, 0);
    }

    /** An event with pointer ids 0, 1, ... at the given x, y pairs. */
    private static MotionEvent event(int action, float... xy) {
        // Integer division pairs the values, so an odd trailing value is ignored; each pointer's
        // id equals its index.
        int n = xy.length / 2;
        PointerProperties[] props = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new PointerProperties();
            props[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Apart from the action, pointers and coordinates, every argument is zero except both
        // precisions, which are 1.
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
