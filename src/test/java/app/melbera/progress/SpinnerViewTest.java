/*
 * Checks that the spinner turns 30 degrees per step at the interval set through setScale, and
 * wraps at 360. It keeps turning only while attached, runs one step already pending after removal,
 * and does not start a second loop when attached again.
 */
package app.melbera.progress;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SpinnerViewTest {

    @Test
    public void turnsThirtyDegreesPerScaledIntervalWrapsAndStopsWhenDetached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpinnerView view = new SpinnerView(activity);
        view.setScale(2);
        // Scale 2 gives the 41 ms step used by every idle below.
        assertEquals(41, view.interval);
        activity.setContentView(view);
        ShadowLooper.idleMainLooper();
        assertEquals("the first turn runs on attach", 30f, view.rotation, 0);
        // Starting at 330, the next step reaches 360 and must show as 0.
        view.rotation = 330;
        idle(41);
        assertEquals(0f, view.rotation, 0);
        idle(41);
        assertEquals(30f, view.rotation, 0);
        ((ViewGroup) view.getParent()).removeView(view);
        idle(1000);
        // Only the step already posted runs after removal (30 to 60); the remaining 1000 ms adds
        // nothing.
        assertEquals("the pending turn runs once more", 60f, view.rotation, 0);
        activity.setContentView(view);
        idle(41);
        // Attaching turns once at once (90) and once after 41 ms (120); a second loop would turn
        // further.
        assertEquals("a reattach starts one loop only", 120f, view.rotation, 0);
    }

    private static void idle(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }
}
