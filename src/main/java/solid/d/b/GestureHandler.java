/*
 * Takes raw touch events and returns whether the handler consumed them.
 */
package solid.d.b;

import android.view.MotionEvent;

public interface GestureHandler {
    boolean onTouchEvent(MotionEvent event);
}
