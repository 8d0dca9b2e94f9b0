/*
 * Click handler for one entry of the font list. It records the chosen index on the editor and sets
 * the font at that index on each sticker text in the sticker container whose border is visible,
 * then redraws the font list.
 */
package app.editor.ui;

import android.view.View;

import app.melbera.gesture.StickerTextView;
import photoframe.photo.art.frame.editor.FrameEdit;

public class FontClickListener implements View.OnClickListener {
    public final FrameEdit.FontAdapter owner;
    public final int position;

    public FontClickListener(FrameEdit.FontAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The index is stored even when no sticker text has a visible border.
        owner.editor.fontIndex = position;
        int count = owner.editor.stickerContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = owner.editor.stickerContainer.getChildAt(i);
            if (child instanceof StickerTextView) {
                StickerTextView stickerText = (StickerTextView) child;
                if (stickerText.getBorderVisibility()) {
                    // position must be within the adapter's fonts array.
                    stickerText.setTextFont(owner.fonts[position]);
                    child.invalidate();
                }
            }
        }
        // Rebinds every item of the font list after the chosen index changes.
        owner.notifyDataSetChanged();
    }
}
