package photoframe.photo.art.frame.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.FramesServer;

/** Helpers shared by the screen tests. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the stand-in server on the port that the frames_url setting names. */
    public static FramesServer startServer() throws IOException {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.frames_url)).getPort();
        return new FramesServer(new File("stubs/server"), port).start();
    }

    /** Runs the main looper and waits (10 s at most) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** The intent that activity started last, checked to target the given screen. */
    public static Intent nextStarted(Activity from, Class<? extends Activity> target) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds and shows the screen that the intent opens, as Android would. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
