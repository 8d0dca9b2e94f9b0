package app.melbera.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A movable sticker: the body drags, double-taps and selects; while the border shows, three corner
 * handles delete (top-left), rotate (top-right) and resize (bottom-right) it.
 */
public abstract class StickerFrame extends FrameLayout {

    /**
     * Callbacks from a sticker; each gets the sticker itself.
     */
    public interface StickerListener {
        void onTouchDown(View view);
        void onTouchMove(View view);
        void onTouchUp(View view);
        void onScaleDown(View view);
        void onScaleMove(View view);
        void onScaleUp(View view);
        void onRotateDown(View view);
        void onRotateMove(View view);
        void onRotateUp(View view);
        void onDelete(View view);
        void onDoubleTap(View view);
    }

    public ImageView deleteHandle;
    public ImageView rotateHandle;
    public ImageView scaleHandle;
    /**
     * Handle side in px; the content is inset by half of it so the handles sit on its corners.
     */
    public int handleSize;
    public int minSize;
    public boolean borderVisible;
    public final Paint borderPaint = new Paint();
    public final GestureDetector gestureDetector;
    /**
     * Raw (screen) coordinates of the last body event, or of the resize handle's down event.
     */
    public float lastRawX;
    public float lastRawY;
    public int startWidth;
    public int startHeight;

    public StickerFrame(Context context) {
        super(context);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        handleSize = (int) (24 * density);
        minSize = handleSize * 2;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        deleteHandle = addHandle(Color.RED, Gravity.TOP | Gravity.LEFT, 3);
        rotateHandle = addHandle(Color.BLUE, Gravity.TOP | Gravity.RIGHT, 1);
        scaleHandle = addHandle(Color.GREEN, Gravity.BOTTOM | Gravity.RIGHT, 2);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                report(10);
                return true;
            }
        });
        // Never null, so setters can change width/height before the sticker is added.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setBorderVisibility(false);
    }

    /**
     * The listener of the subclass, or null when none is set.
     */
    public abstract StickerListener getStickerListener();

    /**
     * Reports part * 3 + phase, for parts 0 body, 1 rotate, 2 resize and phases 0 down, 1 move,
     * 2 up; 9 is delete and 10 double tap.
     */
    public void report(int code) {
        StickerListener l = getStickerListener();
        if (l == null) {
            return;
        }
        switch (code) {
            case 0: l.onTouchDown(this); break;
            case 1: l.onTouchMove(this); break;
            case 2: l.onTouchUp(this); break;
            case 3: l.onRotateDown(this); break;
            case 4: l.onRotateMove(this); break;
            case 5: l.onRotateUp(this); break;
            case 6: l.onScaleDown(this); break;
            case 7: l.onScaleMove(this); break;
            case 8: l.onScaleUp(this); break;
            case 9: l.onDelete(this); break;
            default: l.onDoubleTap(this); break;
        }
    }

    /**
     * Returns 0 for down, 1 for move, 2 for up or cancel and -1 for other actions.
     */
    public static int phase(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: return 0;
            case MotionEvent.ACTION_MOVE: return 1;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: return 2;
            default: return -1;
        }
    }

    public ImageView addHandle(int color, int gravity, final int part) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        ImageView handle = new ImageView(getContext());
        handle.setImageDrawable(circle);
        handle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                return onHandleTouch(part, v, e);
            }
        });
        addView(handle, new LayoutParams(handleSize, handleSize, gravity));
        return handle;
    }

    /**
     * Adds the content view below the handles, inset by half a handle on each side.
     */
    public void setContent(View content) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int m = handleSize / 2;
        lp.setMargins(m, m, m, m);
        addView(content, 0, lp);
    }

    /**
     * Places the sticker at x/y in its parent with the given size, all in px.
     */
    public void place(float x, float y, int width, int height) {
        setX(x);
        setY(y);
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = width;
        lp.height = height;
        setLayoutParams(lp);
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        int visibility = visible ? VISIBLE : GONE;
        deleteHandle.setVisibility(visibility);
        rotateHandle.setVisibility(visibility);
        scaleHandle.setVisibility(visibility);
        invalidate();
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderVisible) {
            float m = handleSize / 2f;
            canvas.drawRect(m, m, getWidth() - m, getHeight() - m, borderPaint);
        }
    }

    /**
     * Body touches: down selects, a drag moves the sticker by the raw finger delta, and a double
     * tap is reported.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        int phase = phase(e);
        if (phase == 1) {
            setX(getX() + e.getRawX() - lastRawX);
            setY(getY() + e.getRawY() - lastRawY);
        }
        lastRawX = e.getRawX();
        lastRawY = e.getRawY();
        if (phase >= 0) {
            report(phase);
        }
        return true;
    }

    /**
     * Part 3 (delete) removes the sticker on up. Part 1 sets the rotation to the finger's angle in
     * degrees around the sticker's centre (0 is right of it, 90 below). Part 2 resizes by the raw
     * finger offset since down, keeping minSize.
     */
    public boolean onHandleTouch(int part, View handle, MotionEvent e) {
        if (handle.getVisibility() != VISIBLE) {
            return false;
        }
        int phase = phase(e);
        if (part == 3) {
            if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(this);
                }
                report(9);
            }
            return true;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (phase == 0) {
            lastRawX = e.getRawX();
            lastRawY = e.getRawY();
            startWidth = lp.width > 0 ? lp.width : getWidth();
            startHeight = lp.height > 0 ? lp.height : getHeight();
        } else if (phase == 1 && part == 1) {
            // The parent's screen position plus getX/getY gives the centre; rotating about the
            // default pivot leaves it in place.
            int[] loc = new int[2];
            if (getParent() instanceof View) {
                ((View) getParent()).getLocationOnScreen(loc);
            }
            float cx = loc[0] + getX() + getWidth() / 2f;
            float cy = loc[1] + getY() + getHeight() / 2f;
            setRotation((float) Math.toDegrees(Math.atan2(e.getRawY() - cy, e.getRawX() - cx)));
        } else if (phase == 1) {
            lp.width = Math.max(minSize, startWidth + (int) (e.getRawX() - lastRawX));
            lp.height = Math.max(minSize, startHeight + (int) (e.getRawY() - lastRawY));
            setLayoutParams(lp);
        }
        if (phase >= 0) {
            report(part * 3 + phase);
        }
        return true;
    }
}
