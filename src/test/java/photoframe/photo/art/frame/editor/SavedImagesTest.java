/*
 * Robolectric tests for the saved-images gallery. It lists the My Art files in the app's external
 * folder, newest first, leaves out other files such as other.jpg, and offers share, WhatsApp share
 * and delete on each item. open creates empty files with rising modification times before the
 * activity starts, so the list order can be checked. tapFirst clicks a button on the first row and
 * then advances the clock one second so the click animation's delayed action runs. MediaRecords is
 * registered under the MediaStore authority, which lets a delete be checked to remove the media
 * record as well as the file.
 */
package photoframe.photo.art.frame.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SavedImagesTest {
    SavedImages saved;
    File dir = new File(Environment.getExternalStorageDirectory(), "Photo Frames-SampleStudio");

    /** FileProvider keeps the external root of the first test; each test has its own. */
    @Before
    public void forgetFileProviderRoots() {
        // Clearing sCache makes the next URI request build its roots again from this test's
        // storage directory.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Writes the named files, each newer than the one before, and opens the screen. */
    void open(String... names) throws Exception {
        dir.mkdirs();
        for (int i = 0; i < names.length; i++) {
            File file = new File(dir, names[i]);
            file.createNewFile();
            // Times are 1,000,000 ms, 2,000,000 ms and so on, so later names are newer: My
            // Art-2.jpg (2,000,000) lists before My Art-1.jpg (1,000,000).
            file.setLastModified(1000000L * (i + 1));
        }
        saved = TestSupport.open(SavedImages.class, new Intent());
    }

    /** Clicks the view of the first item and lets its click animation end. */
    void tapFirst(int id) {
        saved.savedItemsView.getChildAt(0).findViewById(id).performClick();
        // One second of looper time covers the click animation; the share test shows that nothing
        // starts before it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The media store as a device holds it after the editor's scan: a record a saved file. */
    public static class MediaRecords extends ContentProvider {
        /**
         * Paths that still have a media record; the delete test fills it with the saved paths.
         */
        final Set<String> paths = new HashSet<>();

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // The first selection argument is taken as the file path. Returning 1 only when a
            // stored path is removed lets the test see that each deleted file's record went.
            return paths.remove(selectionArgs[0]) ? 1 : 0;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // query, getType, insert and update do nothing here and return null or 0.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    Uri stream(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void listsMyArtNewestFirstAndSharesAfterTheClickAnimation() throws Exception {
        open("My Art-1.jpg", "My Art-2.jpg", "other.jpg");
        assertEquals(Arrays.asList(new File(dir, "My Art-2.jpg").getAbsolutePath(),
                new File(dir, "My Art-1.jpg").getAbsolutePath()), saved.savedFiles);
        assertEquals(View.GONE, saved.emptyLayout.getVisibility());
        assertEquals(2, saved.savedItemsView.getChildCount());

        saved.savedItemsView.getChildAt(0).findViewById(R.id.share_image).performClick();
        // Right after the click nothing has started; the chooser appears only once the looper
        // advances one second.
        assertNull(shadowOf(saved).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent chooser = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared URI goes through the app's FileProvider authority rather than a file path.
        assertEquals("photoframe.photo.art.frame.editor.fileprovider", stream(send).getAuthority());
        // The first child is the newest file, My Art-2.jpg.
        assertTrue(stream(send).getPath().endsWith("My Art-2.jpg"));
    }

    @Test
    public void whatsAppShareOnlyWhenWhatsAppIsInstalled() throws Exception {
        open("My Art-1.jpg");
        tapFirst(R.id.share_whatsapp);
        // Without the com.whatsapp package installed, the tap starts nothing.
        assertNull(shadowOf(saved).getNextStartedActivity());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(saved.getPackageManager()).installPackage(whatsApp);
        tapFirst(R.id.share_whatsapp);
        Intent send = shadowOf(saved).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", stream(send).getScheme());
    }

    @Test
    public void deleteAsksFirstAndShowsEmptyLayoutAfterTheLast() throws Exception {
        MediaRecords records = Robolectric.setupContentProvider(MediaRecords.class, MediaStore.AUTHORITY);
        open("My Art-1.jpg", "My Art-2.jpg");
        // The records hold both saved paths, so the final isEmpty check proves that each delete
        // reached the media store.
        records.paths.addAll(saved.savedFiles);
        tapFirst(R.id.delete_image);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // close_dialog dismisses the dialog without deleting, so both files remain.
        dialog.findViewById(R.id.close_dialog).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, saved.savedFiles.size());

        // Each pass deletes the first item: left goes from 1 to 0, and after the last delete the
        // empty layout becomes visible.
        for (int left = 1; left >= 0; left--) {
            tapFirst(R.id.delete_image);
            ShadowDialog.getLatestDialog().findViewById(R.id.yes_delete).performClick();
            // Draining the looper lets the list and the empty layout update before the counts are
            // checked.
            ShadowLooper.idleMainLooper();
            assertEquals(left, saved.savedFiles.size());
            assertEquals(left, saved.savedItemsView.getChildCount());
            assertEquals(left > 0 ? View.GONE : View.VISIBLE, saved.emptyLayout.getVisibility());
        }
        assertTrue(records.paths.isEmpty());
    }

    @Test
    public void createArtOpensLauncherAndBackFinishes() throws Exception {
        // With no names, open still creates the folder and the list starts empty.
        open();
        saved.findViewById(R.id.back).performClick();
        assertTrue(saved.isFinishing());

        open();
        saved.findViewById(R.id.create_art).performClick();
        // create_art both starts LauncherClass and finishes this screen.
        TestSupport.nextStarted(saved, LauncherClass.class);
        assertTrue(saved.isFinishing());
    }
}
