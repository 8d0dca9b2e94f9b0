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
     * Shows info.bitmap; info.scaleX/scaleY are the left/top position and info.shadow/alpha the
     * width/height, all in px.
     */
    public void setComponentInfo(ImageEditState info) {
        imageView.setImageBitmap(info.bitmap);
        place(info.scaleX, info.scaleY, info.shadow, info.alpha);
    }

    @Override
    public StickerListener getStickerListener() {
        return stickerListener;
    }
}
