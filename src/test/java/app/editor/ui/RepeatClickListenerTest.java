/*
 * Checks that the listener clicks once on press, again after the initial interval, then every
 * delay until the finger lifts or the gesture is cancelled, and that negative timings are refused.
 * The main looper is advanced by exact milliseconds, so each timed repeat can be counted.
 */
package app.editor.ui;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RepeatClickListenerTest {
    /**
     * Record each callback; JUnit makes a new instance per test, so both start at zero and null.
     */
    int clicks;
    View clicked;

    @Test
    public void clicksOnPressAfterIntervalThenEveryDelayUntilReleaseOrCancel() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnTouchListener(new RepeatClickListener(200, 100, v -> {
            clicks++;
            clicked = v;
        }));
        // The press clicks at once; 199 ms stays one short of the 200 ms interval, so the count is
        // still 1.
        touch(view, MotionEvent.ACTION_DOWN, 199);
        assertEquals(1, clicks);
        assertTrue(view.isPressed());
        // One more millisecond reaches 200 ms, which gives the second click.
        idle(1);
        assertEquals(2, clicks);
        // 300 ms at the 100 ms delay adds three clicks: 2 + 3 = 5.
        idle(300);
        assertEquals(5, clicks);
        assertSame(view, clicked);
        // A further 1000 ms after release adds nothing, so lifting removes the pending repeats.
        touch(view, MotionEvent.ACTION_UP, 1000);
        assertEquals(5, clicks);
        assertFalse(view.isPressed());
        touch(view, MotionEvent.ACTION_DOWN, 0);
        // The new press clicks once (6), and the cancel stops any repeat.
        touch(view, MotionEvent.ACTION_CANCEL, 1000);
        assertEquals(6, clicks);
    }

    @Test
    public void negativeIntervalOrDelayThrowsAndZeroIsAccepted() {
        assertEquals("negative interval", assertThrows(IllegalArgumentException.class,
                () -> new RepeatClickListener(-1, 0, null)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> new RepeatClickListener(0, -1, null));
        assertEquals(0, new RepeatClickListener(0, 0, null).repeatIntervalMs);
    }

    private static void touch(View view, int action, int thenIdleMs) {
        // Times and coordinates are all zero; only the action matters to the listener.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        idle(thenIdleMs);
    }

    private static void idle(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }
}
