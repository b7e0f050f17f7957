package solid.b;

import android.view.MotionEvent;

public final class MotionEventUtils {
    /**
     * The index of the pointer that went up or down, taken from the raw action value.
     */
    public static int getActionIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
