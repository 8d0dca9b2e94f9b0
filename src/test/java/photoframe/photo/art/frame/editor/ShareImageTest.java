/*
 * Robolectric tests for the screen shown after an image is saved. It shares the saved JPEG through
 * the app's FileProvider, lists promoted apps under a More apps heading, and has home and back
 * actions. open writes a real JPEG and, when asked, copies the promotions file. It can also clear
 * the active network before setup, then waits until the list shows rows. With both the file and a
 * network the first row comes from the file; offline or without the file, the AppUtils built-in
 * list is shown instead.
 */
package photoframe.photo.art.frame.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.editor.ui.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class ShareImageTest {
    ShareImage share;

    /** FileProvider keeps the external root of the first test; each test has its own. */
    @Before
    public void forgetFileProviderRoots() {
        // Clearing the static cache makes the provider rebuild its roots from this test's storage
        // directory.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Opens the share screen on a new JPEG. */
    void open(boolean online, boolean promotions) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Photo Frames-SampleStudio");
        dir.mkdirs();
        File image = new File(dir, "My Art-1.jpg");
        FileOutputStream out = new FileOutputStream(image);
        // An 8x8 ARGB bitmap compressed at quality 90 gives a small but valid JPEG at the path
        // passed as savedpath.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        Context app = RuntimeEnvironment.getApplication();
        if (promotions) {
            File promo = new File(app.getFilesDir(), "Photo Frames-SampleStudio/PromotionalAdsData.txt");
            promo.getParentFile().mkdirs();
            Files.copy(new File("stubs/server/promotions.json").toPath(), promo.toPath());
        }
        ActivityController<ShareImage> controller = Robolectric.buildActivity(ShareImage.class,
                new Intent(app, ShareImage.class).putExtra("savedpath", image.getAbsolutePath()));
        // get() returns the activity before setup runs its lifecycle, so the network can still be
        // changed first.
        share = controller.get();
        if (!online) {
            // This is done before setup, so the screen already sees no active network when it is
            // created.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        controller.setup();
        // waitFor sleeps and drains the looper repeatedly, for 10 s at most, until the first row
        // is attached, because the list is not filled synchronously by setup.
        TestSupport.waitFor(() -> share.recyclerView.getChildCount() > 0);
    }

    String firstName() {
        return ((TextView) share.recyclerView.getChildAt(0).findViewById(R.id.pappname)).getText().toString();
    }

    /** Taps the first listed app and returns the URL it opened. */
    String tapFirstApp() {
        share.recyclerView.getChildAt(0).findViewById(R.id.ad1).performClick();
        Intent view = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void shareScreenSharesImageListsPromotionsAndGoesHome() throws Exception {
        open(true, true);
        share.findViewById(R.id.share_image).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("photoframe.photo.art.frame.editor.fileprovider", stream.getAuthority());

        assertEquals("More apps", ((TextView) share.findViewById(R.id.heading_text)).getText().toString());
        // The sample promotions list has three entries with Sample Collage first; its market link
        // is checked by the tap below.
        assertEquals("Sample Collage", firstName());
        assertEquals(3, share.recyclerView.getAdapter().getItemCount());
        assertEquals("market://details?id=com.example.collage", tapFirstApp());

        share.findViewById(R.id.home).performClick();
        Intent home = TestSupport.nextStarted(share, LauncherClass.class);
        // The flag is tested by masking because other flags may be set on the same intent.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(share.isFinishing());
    }

    @Test
    public void offlineTheBuiltInAppsAreListedAndBackFinishes() throws Exception {
        open(false, true);
        // Offline, the file is ignored even though it was written, so the first built-in app is
        // listed.
        assertEquals(AppUtils.appNames[0], firstName());
        assertEquals(AppUtils.appUrls[0], tapFirstApp());
        share.findViewById(R.id.back).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void withoutPromotionsFileTheBuiltInAppsAreListed() throws Exception {
        open(true, false);
        assertEquals(AppUtils.appNames[0], firstName());
    }
}
