/*
 * Puts an ImageView inside a StickerFrame as its content, inset under the corner handles, so
 * dragging, rotating, resizing and the border all act on an image. setComponentInfo sets the
 * bitmap and then places the sticker.
 */
package app.melbera.gesture;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image sticker.
 */
public class StickerView extends StickerFrame {

    public interface StickerViewListener extends StickerListener {
    }

    public StickerViewListener stickerListener;
    public ImageView imageView;

    public StickerView(Context context) {
        super(context);
        imageView = new ImageView(context);
        setContent(imageView);
    }

    /**
     * Shows info.bitmap at info.x/y with info.width/height, all in px.
     */
    public void setComponentInfo(ImageEditState info) {
        imageView.setImageBitmap(info.bitmap);
        place(info.x, info.y, info.width, info.height);
    }

    @Override
    public StickerListener getStickerListener() {
        // Stays null until a caller assigns stickerListener; until then report() drops every
        // event.
        return stickerListener;
    }
}
