/*
 * Turns a held touch into repeated clicks. ACTION_DOWN fires one click and schedules
 * RepeatRunnable, which re-posts itself before each further click on pressedView. ACTION_UP or
 * ACTION_CANCEL removes pending runs and clears pressedView.
 */
package app.editor.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Clicks once on press, again after initialIntervalMs, then every repeatIntervalMs until release
 * or cancel.
 */
public class RepeatClickListener implements View.OnTouchListener {

    /**
     * new Handler() binds to the constructing thread's Looper, so the listener must be created on
     * a thread that has one, normally the UI thread.
     */
    public Handler handler = new Handler();

    public int initialIntervalMs;
    public final int repeatIntervalMs;
    public final View.OnClickListener clickListener;
    public View pressedView;
    public Runnable repeatRunnable = new RepeatRunnable();

    public RepeatClickListener(int initialIntervalMs, int repeatIntervalMs, View.OnClickListener clickListener) {
        if (initialIntervalMs < 0 || repeatIntervalMs < 0) {
            throw new IllegalArgumentException("negative interval");
        }
        this.initialIntervalMs = initialIntervalMs;
        this.repeatIntervalMs = repeatIntervalMs;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(final View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Removing pending runs first stops a second DOWN from leaving two repeat chains
                // running.
                this.handler.removeCallbacks(this.repeatRunnable);
                this.handler.postDelayed(this.repeatRunnable, this.initialIntervalMs);
                this.pressedView = view;
                this.pressedView.setPressed(true);
                this.clickListener.onClick(view);
                // Returning true claims the gesture, so the view keeps receiving the later UP or
                // CANCEL.
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL :
                this.handler.removeCallbacks(this.repeatRunnable);
                this.pressedView.setPressed(false);
                this.pressedView = null;
                return true;
            default:
                break;
        }
        return false;
    }

    public class RepeatRunnable implements Runnable {
        @Override
        public void run() {
            RepeatClickListener.this.handler.postDelayed(this, RepeatClickListener.this.repeatIntervalMs);
            RepeatClickListener.this.clickListener.onClick(RepeatClickListener.this.pressedView);
        }
    }
}
