/*
 * Click handler for one entry of the border gradient list. It records the chosen index on the
 * editor, builds a two-colour linear gradient from the dark and light palettes at that index, and
 * renders it into a bitmap. The bitmap becomes a mirrored shader on the text paint of each sticker
 * text in the sticker container whose border is visible. The gradient list is then redrawn.
 */
package app.editor.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.melbera.gesture.StickerTextView;
import photoframe.photo.art.frame.editor.FrameEdit;

public class BorderGradientClickListener implements View.OnClickListener {
    public final FrameEdit.GradientAdapter owner;
    public final int position;

    public BorderGradientClickListener(FrameEdit.GradientAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The index is stored before the loop, so it is recorded even when no sticker text has a
        // visible border.
        owner.editor.gradientIndex = position;
        int count = owner.editor.stickerContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = owner.editor.stickerContainer.getChildAt(i);
            if (child instanceof StickerTextView) {
                StickerTextView stickerText = (StickerTextView) child;
                if (stickerText.getBorderVisibility()) {
                    // Both palettes are read at the same position, so each needs at least position
                    // + 1 entries; Color.parseColor throws on a malformed colour string.
                    int start = Color.parseColor(AppUtils.paletteDark[position]);
                    int end = Color.parseColor(AppUtils.paletteLight[position]);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColors(new int[]{start, end});
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    // setSize fixes the intrinsic size, so the branch below creates a 100 by 100
                    // bitmap and the 1 by 1 fallback is only for a drawable with no size.
                    gradientDrawable.setSize(100, 100);
                    // Render the gradient into a bitmap so it can be used as the text shader
                    Bitmap bitmap;
                    if ((Object) gradientDrawable instanceof BitmapDrawable
                            && ((BitmapDrawable) (Object) gradientDrawable).getBitmap() != null) {
                        bitmap = ((BitmapDrawable) (Object) gradientDrawable).getBitmap();
                    } else {
                        if (gradientDrawable.getIntrinsicWidth() > 0 && gradientDrawable.getIntrinsicHeight() > 0) {
                            bitmap = Bitmap.createBitmap(gradientDrawable.getIntrinsicWidth(), gradientDrawable.getIntrinsicHeight(),
                                    Bitmap.Config.ARGB_8888);
                        } else {
                            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                        Canvas canvas = new Canvas(bitmap);
                        gradientDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        gradientDrawable.draw(canvas);
                    }
                    // MIRROR reflects the 100-pixel gradient back and forth across text wider or
                    // taller than the bitmap instead of ending it with a hard edge.
                    stickerText.textView.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
                    // Changing the paint's shader does not redraw the view by itself, so the text
                    // view is invalidated to show the gradient.
                    stickerText.textView.invalidate();
                }
            }
        }
        // Rebinds every item of the gradient list after the chosen index changes.
        owner.notifyDataSetChanged();
    }
}
