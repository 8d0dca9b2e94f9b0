/*
 * Holds the properties of one placed item: bitmap, text, font, color, position, size, angle,
 * alpha, shadow and stacking order; new instances start with color "colored" and empty font
 * strings.
 */
package app.melbera.gesture;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImageEditState {
    public Bitmap bitmap;
    public String colorName;
    public int height;
    public float angle;
    public String fontName;
    public int width;
    public Uri uri;
    public float x;
    public float y;
    public String text;
    public float textSize;
    public int zIndex;

    public String fontPath;
    public String fontFile;
    public int shadow;
    public int alpha;

    public ImageEditState() {

        this.colorName = "colored";
        this.fontName = "";
        this.fontPath = "";
        this.fontFile = "";
    }
}
