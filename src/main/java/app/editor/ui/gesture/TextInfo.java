package app.editor.ui.gesture;

/**
 * The settings a new text sticker starts with: position and size in px, text, font file name in
 * assets/font, colours as ARGB ints and the option panel progress values.
 */
public class TextInfo {
    public int x;
    public int y;
    public int width;
    public int height;
    public String text;
    public String fontName;
    public int textColor;
    public int textAlpha;
    public int shadowColor;
    public int shadowProgress;
    public int outlineProgress;
    public int spacingProgress;
    public String backgroundDrawable;
}
