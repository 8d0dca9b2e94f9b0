/*
 * Detects two-finger gestures from a view's touch events and keeps their geometry where listeners
 * can read it. onTouchEvent starts a gesture when a second pointer lands, stores both pointer ids
 * and a copy of the start event, and asks the GestureListener whether to activate. While active,
 * each move goes through updateState, which recomputes the vector from the primary to the
 * secondary finger, their midpoint and their summed pressures. reset recycles the stored event
 * copies and clears the ids, and it runs both when a gesture starts and when it ends. The state
 * fields are public, so listeners read delta, focus and pressure directly.
 */
package app.melbera.gesture;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tracks two pointers of a gesture: their distance, focus point and pressure.
 */
public class TwoFingerGestureDetector {

    /**
     * Accepts every gesture, so a detector built with it activates each time a second finger
     * lands.
     */
    public static class DefaultGestureListener implements GestureListener {

        @Override
        public boolean onGestureBegin(View view, TwoFingerGestureDetector detector) {
            return true;
        }
    }

    public interface GestureListener {

        /**
         * Called when a second finger lands; returning false leaves the gesture inactive.
         */
        boolean onGestureBegin(View view, TwoFingerGestureDetector detector);
    }

    /**
     * True from an accepted start until an end condition is met; onTouchEvent returns this value.
     */
    public boolean active;
    /**
     * Pointer ids, not indexes; INVALID_POINTER_ID means none is tracked.
     */
    public int primaryPointerId;
    /**
     * Id of the finger whose ACTION_POINTER_DOWN started the gesture.
     */
    public int secondaryPointerId;
    /**
     * A pooled copy owned by this detector and freed by reset; it stays fixed during the gesture
     * and supplies the start pressure.
     */
    public MotionEvent startEvent;
    /**
     * Copy of the last event passed to updateState, recycled and replaced on each update.
     */
    public MotionEvent previousEvent;

    public TwoFingerGestureDetector(GestureListener listener) {
        // Allocated once and overwritten by every updateState call.
        this.delta = new Vector2();
        this.listener = listener;
    }

    /**
     * A second finger landing starts a gesture, moves update it, and lifting either tracked finger
     * (or up, cancel, or an invalid stream) ends it. Returns true while a gesture is active.
     */
    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Only the change from one to two pointers starts a gesture; a third finger, or a landing
        // while a gesture is already active, does not start one here.
        if (action == MotionEvent.ACTION_POINTER_DOWN && !this.active && event.getPointerCount() == 2) {
            // Recycles any leftover event copies before the new start event is stored.
            reset();
            this.startEvent = MotionEvent.obtain(event);
            int index = event.getActionIndex();
            this.secondaryPointerId = event.getPointerId(index);
            // The other pointer is the first finger.
            this.primaryPointerId = event.getPointerId(findNewPointerIndex(event, this.secondaryPointerId, index));
            updateState(view, event);
            // If the listener refuses, active stays false and later events are ignored until
            // another two-finger start.
            this.active = this.listener.onGestureBegin(view, this);
            this.listenerNotified = this.active;
        } else if (this.active) {
            // Only moves refresh the state; other actions leave the last computed values in place.
            if (action == MotionEvent.ACTION_MOVE) {
                updateState(view, event);
            }
            // For ACTION_MOVE the action index is 0, so this id matters only for the pointer-up
            // test below.
            int id = event.getPointerId(event.getActionIndex());
            // The gesture ends on a lost pointer (invalidStream set by updateState), on the last
            // finger up, on a cancel, or when either tracked finger lifts; a third finger lifting
            // does not end it.
            if (this.invalidStream || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || (action == MotionEvent.ACTION_POINTER_UP
                    && (id == this.primaryPointerId || id == this.secondaryPointerId))) {
                this.active = false;
                reset();
            }
        }
        return this.active;
    }

    /**
     * Returns the index of the first pointer that is neither the pointer with id pointerId nor
     * index excludedIndex, or -1 if there is none.
     */
    public final int findNewPointerIndex(MotionEvent motionEvent, int pointerId, int excludedIndex) {
        int pointerCount = motionEvent.getPointerCount();
        int pointerIndex = motionEvent.findPointerIndex(pointerId);
        for (int index = 0; index < pointerCount; index++) {
            // With two pointers, excluding both the given id and the action index leaves the other
            // finger's index.
            if (!(index == excludedIndex || index == pointerIndex)) {
                return index;
            }
        }
        return -1;
    }

    public final void reset() {
        if (this.startEvent != null) {
            this.startEvent.recycle();
            this.startEvent = null;
        }
        if (this.previousEvent != null) {
            this.previousEvent.recycle();
            this.previousEvent = null;
        }
        this.listenerNotified = false;
        this.primaryPointerId = MotionEvent.INVALID_POINTER_ID;
        this.secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
        this.invalidStream = false;
    }

    /**
     * Needs startEvent to be set, so it runs only after a gesture start. Example: primary at (100,
     * 200) and secondary at (300, 400) give delta (200, 200) and focus (200, 300).
     */
    public final void updateState(View view, MotionEvent motionEvent) {
        if (this.previousEvent != null) {
            this.previousEvent.recycle();
        }
        this.previousEvent = MotionEvent.obtain(motionEvent);
        this.delta.set(0.0f, 0.0f);
        MotionEvent startEvent = this.startEvent;
        int startPrimaryIndex = startEvent.findPointerIndex(this.primaryPointerId);
        int startSecondaryIndex = startEvent.findPointerIndex(this.secondaryPointerId);
        int primaryIndex = motionEvent.findPointerIndex(this.primaryPointerId);
        int secondaryIndex = motionEvent.findPointerIndex(this.secondaryPointerId);
        // If any tracked id is missing from either event, the stream is marked invalid with delta
        // zeroed, and the gesture ends at the following check in onTouchEvent, or on the next
        // event if this happened during the start.
        if (startPrimaryIndex < 0 || startSecondaryIndex < 0 || primaryIndex < 0 || secondaryIndex < 0) {
            this.invalidStream = true;
            Log.e("GestureDetector", "Invalid MotionEvent stream detected.", new Throwable());
            return;
        }
        float x = motionEvent.getX(primaryIndex);
        float y = motionEvent.getY(primaryIndex);
        float dx = motionEvent.getX(secondaryIndex) - x;
        float dy = motionEvent.getY(secondaryIndex) - y;
        this.delta.set(dx, dy);
        this.focusX = (dx * 0.5f) + x;
        this.focusY = (dy * 0.5f) + y;
        this.currentPressure = motionEvent.getPressure(primaryIndex) + motionEvent.getPressure(secondaryIndex);
        // Recomputed from the fixed start event each time, so it stays the same for the whole
        // gesture.
        this.startPressure = startEvent.getPressure(startPrimaryIndex) + startEvent.getPressure(startSecondaryIndex);
    }

    public final GestureListener listener;
    public float focusX;
    public float focusY;
    public Vector2 delta;
    public float currentPressure;
    public float startPressure;
    /**
     * Records whether the listener accepted the gesture; reset clears it.
     */
    public boolean listenerNotified;
    public boolean invalidStream;
}
