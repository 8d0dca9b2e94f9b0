/*
 * Follows one fixed path through the app: splash, launcher, frames gallery, editor, share screen,
 * saved creations, stickers, and finally what the launcher starts on back. Each step takes the
 * Intent the previous activity started, builds that activity and saves its decor view as a PNG.
 * Loading steps are polled with waitFor, and the finally block stops the local server even when a
 * step throws.
 */
package photoframe.photo.art.frame.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubserver.FramesServer;

/**
 * The start command (mvn -Pstart test), not a test: starts the stand-in server and the app under
 * Robolectric as Android would (the Application, then SplashScreen), follows the splash to the
 * launcher and on through the screens, and writes a screenshot of each under target/screenshots.
 * It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * A path relative to the working directory; start() creates it before the first screenshot.
     */
    final File dir = new File("target/screenshots");

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        // Serves files from stubs/server on port 8089 until stop() in the finally block.
        FramesServer server = new FramesServer(new File("stubs/server"), 8089).start();
        try {
            Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            shot(splash, "1-splash");
            // Advances the main looper four seconds so that delayed work posted by the splash runs
            // before its next started activity is read.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            Activity launcher = open(shadowOf(splash).getNextStartedActivity(), "2-launcher");
            // waitFor never fails on timeout, so if this file never appears the later steps still
            // run.
            waitFor(() -> new File(((LauncherClass) launcher).promotionFilePath).exists());
            launcher.findViewById(R.id.love_bt).performClick();
            FramesCategory frames = (FramesCategory) next(launcher, "3-frames-loading");
            // titles is filled once the catalogue arrives; the grid still needs a child laid out
            // before its first item can be clicked.
            waitFor(() -> frames.titles != null);
            waitFor(() -> {
                RecyclerView grid = frames.findViewById(R.id.recyclerview_images);
                return grid != null && grid.getChildCount() > 0;
            });
            sleepIdle(1500);
            shot(frames, "4-frames");
            RecyclerView grid = frames.findViewById(R.id.recyclerview_images);
            grid.getChildAt(0).findViewById(R.id.bg_item).performClick();
            Activity editor = next(frames, null);
            sleepIdle(1500);
            shot(editor, "5-editor");
            editor.findViewById(R.id.save).performClick();
            Activity share = next(editor, null);
            sleepIdle(1500);
            shot(share, "6-share");
            // Reuses the earlier launcher object, which stays usable because each screen was built
            // on its own.
            launcher.findViewById(R.id.start_creations).performClick();
            Activity saved = next(launcher, null);
            sleepIdle(1000);
            shot(saved, "7-creations");
            open(new Intent(launcher, Mystickers.class), "8-stickers");
            // If back starts no activity, next returns null and no 9-promoted-apps shot is
            // written.
            launcher.onBackPressed();
            next(launcher, "9-promoted-apps");
        } finally {
            server.stop();
        }
    }

    /**
     * getNextStartedActivity hands out each started intent once, so this returns null when from
     * has started nothing new.
     */
    Activity next(Activity from, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : open(intent, name);
    }

    Activity open(Intent intent, String name) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through creation to a resumed, visible state before any shot.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        if (name != null) {
            shot(activity, name);
        }
        return activity;
    }

    void shot(Activity activity, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        View view = activity.getWindow().getDecorView();
        // Sized from the decor view's current layout; a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 polls about 50 ms apart, roughly 10 seconds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            sleepIdle(50);
        }
    }

    static void sleepIdle(long ms) throws InterruptedException {
        // Works in 50 ms steps, so 1500 gives 30 steps and 70 rounds up to two.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
