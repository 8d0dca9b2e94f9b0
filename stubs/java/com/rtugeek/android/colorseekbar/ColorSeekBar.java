/* A small working replacement of the com.rtugeek colorseekbar widget (not served). */
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A horizontal bar of seed colours with a round thumb; touches pick a blended colour. */
public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    public int[] colorSeeds = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.WHITE};
    public int maxPosition = 100;
    public int position;
    /** Sizes in px, set in dp. */
    public float barHeight, thumbHeight, barMargin;
    public OnColorChangeListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    /**
     * This constructor reads no XML attributes and always starts from the default seeds and sizes,
     * while the library reads its styled attributes here, such as colour seeds, max position and
     * bar and thumb heights.
     */
    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = dp(2);
        thumbHeight = dp(16);
        barMargin = dp(5);
    }

    public float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
        invalidate();
    }

    /** Reads the colours of an array resource of colour items. */
    public void setColorSeeds(int arrayResId) {
        TypedArray array = getResources().obtainTypedArray(arrayResId);
        int[] seeds = new int[array.length()];
        for (int i = 0; i < seeds.length; i++) {
            seeds[i] = array.getColor(i, 0);
        }
        array.recycle();
        if (seeds.length > 0) {
            colorSeeds = seeds;
        }
        invalidate();
    }

    public void setColorBarPosition(int position) {
        this.position = Math.max(0, Math.min(maxPosition, position));
        invalidate();
    }

    public void setBarHeight(float dp) {
        barHeight = dp(dp);
        requestLayout();
    }

    public void setThumbHeight(float dp) {
        thumbHeight = dp(dp);
        requestLayout();
    }

    public void setBarMargin(float dp) {
        barMargin = dp(dp);
        requestLayout();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour blended linearly between the two seeds nearest to the current position. */
    public int getColor() {
        if (colorSeeds.length == 1 || maxPosition <= 0) {
            return colorSeeds[0];
        }
        float f = (float) position / maxPosition * (colorSeeds.length - 1);
        int i = Math.min((int) f, colorSeeds.length - 2);
        float t = f - i;
        int a = colorSeeds[i], b = colorSeeds[i + 1];
        return Color.argb(mix(Color.alpha(a), Color.alpha(b), t), mix(Color.red(a), Color.red(b), t),
                mix(Color.green(a), Color.green(b), t), mix(Color.blue(a), Color.blue(b), t));
    }

    public static int mix(int from, int to, float t) {
        return Math.round(from + (to - from) * t);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = (int) (thumbHeight + 2 * barMargin);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = barMargin, right = getWidth() - barMargin;
        float cy = getHeight() / 2f;
        if (right <= left) {
            return;
        }
        int[] colors = colorSeeds.length > 1 ? colorSeeds : new int[]{colorSeeds[0], colorSeeds[0]};
        paint.setShader(new LinearGradient(left, 0, right, 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(left, cy - barHeight / 2, right, cy + barHeight / 2),
                barHeight / 2, barHeight / 2, paint);
        paint.setShader(null);
        float x = maxPosition > 0 ? left + (right - left) * position / maxPosition : left;
        paint.setColor(getColor());
        canvas.drawCircle(x, cy, thumbHeight / 2, paint);
    }

    /** Down or move sets the position from x inside the bar's margins and reports the colour. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        float left = barMargin, right = getWidth() - barMargin;
        float f = right > left ? (event.getX() - left) / (right - left) : 0;
        setColorBarPosition(Math.round(f * maxPosition));
        if (listener != null) {
            // The stub has no alpha bar, which the library can show, so the alpha position passed
            // to the listener is always 255.
            listener.onColorChangeListener(position, 255, getColor());
        }
        return true;
    }
}
