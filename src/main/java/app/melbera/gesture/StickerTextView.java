package app.melbera.gesture;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import app.editor.ui.gesture.TextInfo;

/**
 * A text sticker. The shadow values are kept in fields and re-applied together on each change; a
 * radius of 0 shows no shadow.
 */
public class StickerTextView extends StickerFrame {

    public interface StickerTextListener extends StickerListener {
    }

    public StickerTextListener callback;
    public TextView textView;
    public int shadowRadius;
    public int shadowDx;
    public int shadowDy;
    public int shadowColor;

    public StickerTextView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        setContent(textView);
    }

    /**
     * Shows info.text at info.x/y with info.width/height (px), in the font file info.fontName,
     * with alpha info.textAlpha (0-255) and shadow radius info.shadowProgress.
     */
    public void setTextInfo(TextInfo info) {
        place(info.x, info.y, info.width, info.height);
        textView.setText(info.text);
        textView.setAlpha(info.textAlpha / 255f);
        setTextColor(info.textColor);
        shadowColor = info.shadowColor;
        setTextShadowProg(info.shadowProgress);
        setTextFont(info.fontName);
    }

    /**
     * Loads the font from assets/font/fontFileName; a missing file makes createFromAsset throw.
     */
    public void setTextFont(String fontFileName) {
        textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/" + fontFileName));
        fitText();
    }

    /**
     * Sets the text size to half the box height, shrunk so the text fits the box width on one
     * line.
     */
    public void fitText() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        float width = lp.width - handleSize;
        float size = (lp.height - handleSize) / 2f;
        TextPaint paint = new TextPaint(textView.getPaint());
        paint.setTextSize(size);
        float textWidth = paint.measureText(textView.getText().toString());
        if (textWidth > width) {
            size = size * width / textWidth;
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(1, size));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    /**
     * Also clears a gradient shader, so the colour shows.
     */
    public void setTextColor(int color) {
        textView.getPaint().setShader(null);
        textView.setTextColor(color);
        textView.invalidate();
    }

    public void setTextShadowColor(int color) {
        shadowColor = color;
        applyShadow();
    }

    public void setTextShadowProg(int radius) {
        shadowRadius = radius;
        applyShadow();
    }

    public int getTopBottomShadow() {
        return shadowDy;
    }

    public void setTopBottomShadow(int dy) {
        shadowDy = dy;
        applyShadow();
    }

    public int getLeftRightShadow() {
        return shadowDx;
    }

    public void setLeftRightShadow(int dx) {
        shadowDx = dx;
        applyShadow();
    }

    public void applyShadow() {
        textView.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    @Override
    public StickerListener getStickerListener() {
        return callback;
    }
}
