/*
 * Drives the frame editor activity end to end under Robolectric. The editor opens on a frame,
 * either a local PNG or a stub-server URL, and a picked photo becomes a draggable background. Text
 * and stickers are added into stickerContainer, styled, moved, resized, rotated and deleted
 * through their handles. Other cases cover replacing the frame through the category screen,
 * back-key handling and saving. The helpers go through the real dialog and activity-result paths
 * and return the newest container child. Tests that need the frame image wait until a drawable
 * appears.
 */
package photoframe.photo.art.frame.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.editor.ui.AppUtils;
import app.melbera.gesture.StickerTextView;
import app.melbera.gesture.StickerView;
import stubserver.FramesServer;

@RunWith(RobolectricTestRunner.class)
public class FrameEditTest {

    /** Writes a small PNG and returns its file. */
    static File png(String name) throws Exception {
        // The file goes under external storage; the bitmap is a blank 8x8 ARGB image, and PNG
        // ignores the quality value.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static FrameEdit open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameEdit.class);
        // Tab 2 is the value that the frames-button case later expects to be passed on.
        intent.putExtra("path", path).putExtra("tabposition", 2);
        return TestSupport.open(FrameEdit.class, intent);
    }

    /** Dispatches one event with the given event time; x/y are also the raw coordinates. */
    static void touch(View view, long time, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, time, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    static void tap(View view, long time, float x, float y) {
        touch(view, time, MotionEvent.ACTION_DOWN, x, y);
        // Up comes 10 ms after down, so the pair acts as a single tap.
        touch(view, time + 10, MotionEvent.ACTION_UP, x, y);
    }

    /** Types the text into the text dialog and presses enter; returns the dialog. */
    static Dialog enterText(FrameEdit editor, String text) {
        editor.textButton.performClick();
        // The click opens the text dialog, so it is the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(text);
        dialog.findViewById(R.id.enter).performClick();
        // Lets posted work finish before callers read stickerContainer.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    static StickerTextView addText(FrameEdit editor) {
        // The padded text shows the trimming that the text case asserts ("Hi").
        enterText(editor, " Hi ");
        return (StickerTextView) last(editor);
    }

    /** Picks the first love sticker as the sticker screen returns it. */
    static StickerView addSticker(FrameEdit editor) {
        editor.stickerButton.performClick();
        Intent request = TestSupport.nextStarted(editor, Mystickers.class);
        // Hands back a static sticker result as if the sticker screen had finished with it.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("sticker_type", "static").putExtra("stickerpos", R.drawable.lovesticker1));
        ShadowLooper.idleMainLooper();
        return (StickerView) last(editor);
    }

    static View last(FrameEdit editor) {
        // A newly added view is the last child of the container.
        return editor.stickerContainer.getChildAt(editor.stickerContainer.getChildCount() - 1);
    }

    static void clickRow(RecyclerView list, int position, int id) {
        // Idling lets the list lay out, so view holders exist before the lookup.
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void servedFrameShowsAndAPickedPhotoBecomesTheDraggableBackground() throws Exception {
        FramesServer server = TestSupport.startServer();
        try {
            // The URL is built from the frames_url resource, so it points at the stub server.
            String url = RuntimeEnvironment.getApplication().getString(R.string.frames_url) + "/Love/1.png";
            final FrameEdit editor = open(url);
            TestSupport.waitFor(() -> editor.foregroundImage.getDrawable() != null);

            editor.galleryButton.performClick();
            // The gallery button starts a chooser that wraps an ACTION_PICK for any image type.
            Intent chooser = shadowOf(editor).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            assertEquals("image/*", pick.getType());
            shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(png("photo.png"))));
            TestSupport.waitFor(() -> editor.backgroundImage.getDrawable() != null);

            View background = editor.backgroundImage;
            // A drag of (+30, +10) must become a translation of exactly (30, 10).
            touch(background, 0, MotionEvent.ACTION_DOWN, 100, 100);
            touch(background, 20, MotionEvent.ACTION_MOVE, 130, 110);
            touch(background, 40, MotionEvent.ACTION_UP, 130, 110);
            assertEquals(30f, background.getTranslationX(), 0.01f);
            assertEquals(10f, background.getTranslationY(), 0.01f);
        } finally {
            server.stop();
        }
    }

    @Test
    public void enteredTextBecomesASelectedStickerAndOpensTheTextOptions() throws Exception {
        FrameEdit editor = open(png("frame.png").getPath());
        // A blank entry toasts, keeps the dialog, adds no sticker and leaves the options hidden.
        assertTrue("a blank text keeps the dialog open", enterText(editor, "   ").isShowing());
        assertEquals("Text should not be empty !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, editor.stickerContainer.getChildCount());
        assertEquals(View.GONE, editor.textOptions.getVisibility());

        Dialog dialog = enterText(editor, " Hi ");
        assertFalse(dialog.isShowing());
        StickerTextView text = (StickerTextView) last(editor);
        // The sticker shows the trimmed text, is selected, and swaps the footer for the text
        // options.
        assertEquals("Hi", text.textView.getText().toString());
        assertTrue(text.getBorderVisibility());
        assertEquals(View.VISIBLE, editor.textOptions.getVisibility());
        assertEquals(View.GONE, editor.footer.getVisibility());
    }

    @Test
    public void selectedTextTakesFontGradientAndSliderColour() throws Exception {
        FrameEdit editor = open(png("frame.png").getPath());
        StickerTextView text = addText(editor);
        // Row 3 of the styles list selects font 3, which is loaded from assets at font/ plus
        // fontFiles[3].
        clickRow(editor.stylesRecycler, 3, R.id.textview);
        assertEquals(3, editor.fontIndex);
        assertEquals(Typeface.createFromAsset(editor.getAssets(), "font/" + AppUtils.fontFiles[3]),
                text.textView.getTypeface());

        editor.colorOption.performClick();
        // Opening colours hides the styles panel.
        assertEquals(View.GONE, editor.stylesLayout.getVisibility());
        // Row 2 sets gradient 2, which shows up as a shader on the text paint.
        clickRow(editor.colorsRecycler, 2, R.id.imageview);
        assertEquals(2, editor.gradientIndex);
        assertNotNull(text.textView.getPaint().getShader());

        View slider = editor.colorSlider;
        // Dragging the slider applies its colour as plain text colour and clears the gradient
        // shader.
        touch(slider, 0, MotionEvent.ACTION_DOWN, slider.getWidth() / 3f, 5);
        touch(slider, 20, MotionEvent.ACTION_MOVE, slider.getWidth() / 2f, 5);
        assertEquals(editor.colorSlider.getColor(), text.textView.getCurrentTextColor());
        assertNull(text.textView.getPaint().getShader());
    }

    @Test
    public void shadowControlsChangeOnlyTheSelectedText() throws Exception {
        FrameEdit editor = open(png("frame.png").getPath());
        StickerTextView text = addText(editor);
        editor.shadowOption.performClick();
        ShadowLooper.idleMainLooper();
        View slider = editor.shadowColorSlider;
        touch(slider, 0, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, 5);
        assertEquals(editor.shadowColorSlider.getColor(), text.textView.getShadowColor());
        // Shadow depth 7 becomes a shadow radius of 7.
        editor.shadowDepth.setProgress(7);
        assertEquals(7f, text.textView.getShadowRadius(), 0f);

        // Holding shadowDown moves the shadow by 2 on press, again at 200 ms, then every 100 ms.
        // It reads 2, still 2 at 199 ms, 4 at 200 ms and 6 at 300 ms.
        touch(editor.shadowDown, 0, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(2, text.getTopBottomShadow());
        ShadowLooper.idleMainLooper(199, TimeUnit.MILLISECONDS);
        assertEquals(2, text.getTopBottomShadow());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(4, text.getTopBottomShadow());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(6, text.getTopBottomShadow());
        // Releasing stops the repeats; the value stays 6 and the text's shadow dy matches it.
        touch(editor.shadowDown, 400, MotionEvent.ACTION_UP, 5, 5);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(6, text.getTopBottomShadow());
        assertEquals(6f, text.textView.getShadowDy(), 0f);

        // One tap on shadowRight moves dx by 2.
        tap(editor.shadowRight, 0, 5, 5);
        assertEquals(2f, text.textView.getShadowDx(), 0f);
        // Tapping the background deselects the text and hides its options.
        tap(editor.backgroundImage, 0, 5, 5);
        assertFalse(text.getBorderVisibility());
        assertEquals(View.GONE, editor.textOptions.getVisibility());
        // With nothing selected, the tap leaves the text's left-right shadow at 2.
        tap(editor.shadowRight, 0, 5, 5);
        assertEquals(2, text.getLeftRightShadow());
    }

    @Test
    public void stickersSelectMoveResizeRotateAndDelete() throws Exception {
        FrameEdit editor = open(png("frame.png").getPath());
        StickerTextView text = addText(editor);
        // A new sticker becomes the selected one and deselects the text.
        StickerView sticker = addSticker(editor);
        assertTrue(sticker.getBorderVisibility());
        assertFalse(text.getBorderVisibility());

        // A tap inside the text selects it and deselects the sticker.
        tap(text, 0, 100, 60);
        assertTrue(text.getBorderVisibility());
        assertFalse(sticker.getBorderVisibility());
        float x = sticker.getX();
        float y = sticker.getY();
        // Dragging (+20, +10) moves the sticker by that much and selects it again.
        touch(sticker, 0, MotionEvent.ACTION_DOWN, 75, 75);
        touch(sticker, 20, MotionEvent.ACTION_MOVE, 95, 85);
        touch(sticker, 40, MotionEvent.ACTION_UP, 95, 85);
        assertEquals(x + 20, sticker.getX(), 0.01f);
        assertEquals(y + 10, sticker.getY(), 0.01f);
        assertTrue(sticker.getBorderVisibility());
        assertFalse(text.getBorderVisibility());

        int width = sticker.getLayoutParams().width;
        // The scale-handle drag of (30, -10) must add 30 to the width and leave the height at the
        // old width minus 10.
        touch(sticker.scaleHandle, 0, MotionEvent.ACTION_DOWN, 0, 0);
        touch(sticker.scaleHandle, 20, MotionEvent.ACTION_MOVE, 30, -10);
        assertEquals(width + 30, sticker.getLayoutParams().width);
        assertEquals(width - 10, sticker.getLayoutParams().height);
        // Lets the new size lay out before positions are read for the rotation.
        ShadowLooper.idleMainLooper();

        int[] origin = new int[2];
        editor.stickerContainer.getLocationOnScreen(origin);
        // Centre in screen coordinates is the container origin plus the sticker position plus half
        // its size. The touch helper sets raw coordinates equal to x and y.
        float cx = origin[0] + sticker.getX() + sticker.getWidth() / 2f;
        float cy = origin[1] + sticker.getY() + sticker.getHeight() / 2f;
        // Moving from 50 px right of centre to 50 px below it, with y growing downward, is a turn
        // of 90 degrees.
        touch(sticker.rotateHandle, 0, MotionEvent.ACTION_DOWN, cx + 50, cy);
        touch(sticker.rotateHandle, 20, MotionEvent.ACTION_MOVE, cx, cy + 50);
        assertEquals(90f, sticker.getRotation(), 0.01f);

        // Deleting removes the sticker, leaving only the text.
        tap(sticker.deleteHandle, 0, 5, 5);
        assertNull(sticker.getParent());
        assertEquals(1, editor.stickerContainer.getChildCount());
    }

    @Test
    public void doubleTapOnTextOpensTheOptionsAndDeletingOrTouchingAnImageClosesThem() throws Exception {
        FrameEdit editor = open(png("frame.png").getPath());
        StickerTextView text = addText(editor);
        // Back first closes the options opened by adding the text.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.textOptions.getVisibility());
        // Two taps 100 ms apart count as a double tap, which reopens the options.
        tap(text, 0, 100, 60);
        tap(text, 100, 100, 60);
        assertEquals(View.VISIBLE, editor.textOptions.getVisibility());
        assertEquals(View.GONE, editor.footer.getVisibility());

        // Deleting the selected text empties the container and brings the footer back.
        tap(text.deleteHandle, 0, 5, 5);
        assertEquals(0, editor.stickerContainer.getChildCount());
        assertEquals(View.GONE, editor.textOptions.getVisibility());
        assertEquals(View.VISIBLE, editor.footer.getVisibility());

        text = addText(editor);
        StickerView sticker = addSticker(editor);
        // Touching an image sticker closes the text options and deselects the text.
        tap(sticker, 0, 75, 75);
        assertEquals(View.GONE, editor.textOptions.getVisibility());
        assertEquals(View.VISIBLE, editor.footer.getVisibility());
        assertFalse(text.getBorderVisibility());
    }

    @Test
    public void framesButtonAsksForAFrameAndTheResultReplacesItKeepingTheTab() throws Exception {
        final FrameEdit editor = open(png("frame.png").getPath());
        TestSupport.waitFor(() -> editor.foregroundImage.getDrawable() != null);
        // Keeps the first drawable so the wait below can detect the replacement.
        final Drawable first = editor.foregroundImage.getDrawable();
        editor.framesButton.performClick();
        Intent request = TestSupport.nextStarted(editor, FramesCategory.class);
        // The request passes "first" as the string "false" and the tab that the editor was opened
        // with.
        assertEquals("false", request.getStringExtra("first"));
        assertEquals(2, request.getIntExtra("tabposition", 0));

        String other = png("other.png").getPath();
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("path", other).putExtra("tabposition", 4));
        TestSupport.waitFor(() -> editor.foregroundImage.getDrawable() != first);
        assertEquals(other, editor.imagePath);
        editor.framesButton.performClick();
        assertEquals(4, TestSupport.nextStarted(editor, FramesCategory.class).getIntExtra("tabposition", 0));

        ConnectivityManager cm = (ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: the button only toasts and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        editor.framesButton.performClick();
        assertEquals("Internet Required!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void backClosesTheTextOptionsThenTogglesTheExitPromptAndYesFinishes() throws Exception {
        FrameEdit editor = open(png("frame.png").getPath());
        StickerTextView text = addText(editor);
        // Back closes the options; the next two back presses show, then hide, the exit prompt.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.textOptions.getVisibility());
        assertEquals(View.VISIBLE, editor.footer.getVisibility());
        assertFalse(text.getBorderVisibility());
        assertEquals(View.GONE, editor.exitLayout.getVisibility());
        editor.onBackPressed();
        assertEquals(View.VISIBLE, editor.exitLayout.getVisibility());
        editor.onBackPressed();
        assertEquals(View.GONE, editor.exitLayout.getVisibility());

        // A fourth back shows the prompt again while an interstitial is held; "yes" finishes and
        // drops it.
        editor.onBackPressed();
        assertNotNull(editor.interstitialAd);
        editor.yesLayout.performClick();
        assertTrue(editor.isFinishing());
        assertNull(editor.interstitialAd);
    }

    @Test
    public void saveWritesTheJpegWithoutBordersAndOpensTheShareScreen() throws Exception {
        final FrameEdit editor = open(png("frame.png").getPath());
        TestSupport.waitFor(() -> editor.foregroundImage.getDrawable() != null);
        StickerView sticker = addSticker(editor);
        editor.saveButton.performClick();
        // Borders are hidden on save, so they do not appear in the saved image.
        assertFalse(sticker.getBorderVisibility());

        // The saved file sits in the app's folder on external storage and is named "My Art-" plus
        // digits with the .jpg extension.
        File saved = new File(TestSupport.nextStarted(editor, ShareImage.class).getStringExtra("savedpath"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Photo Frames-SampleStudio"),
                saved.getParentFile());
        assertTrue(saved.getName().matches("My Art-\\d+\\.jpg"));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void saveThatCannotWriteTellsSoAndOpensNoShareScreen() throws Exception {
        final FrameEdit editor = open(png("frame.png").getPath());
        TestSupport.waitFor(() -> editor.foregroundImage.getDrawable() != null);
        // A plain file where the folder should be: nothing can be written under it.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Photo Frames-SampleStudio").createNewFile());
        editor.saveButton.performClick();
        // Lets the failed save post its toast before the checks.
        ShadowLooper.idleMainLooper();

        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals("Sorry facing error while saving Image..", ShadowToast.getTextOfLatestToast());
    }
}
