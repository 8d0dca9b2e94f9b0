package app.melbera.gesture;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImageEditState {
    public Bitmap bitmap;
    public String colorName;
    public int alpha;
    public float angle;
    public String fontName;
    public int shadow;
    public Uri uri;
    public float scaleX;
    public float scaleY;
    public String text;
    public float textSize;
    public int zIndex;

    public String fontPath;
    public String fontFile;
    public int width;
    public int height;

    /**
     * String fields start non-null, so readers need no null check; numbers start at 0, bitmap and
     * uri at null.
     */
    public ImageEditState() {

        this.colorName = "colored";
        this.fontName = "";
        this.fontPath = "";
        this.fontFile = "";
    }
}
