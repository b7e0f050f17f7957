/*
 * Callback contract that BaseActivity invokes on every registered listener as each activity moves
 * through its lifecycle and receives touches.
 */
package lorriren.util;

import android.app.Activity;
import android.view.MotionEvent;

public interface ActivityLifecycleListener {
    void onCreate(Activity activity);

    void onDestroy(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    boolean onTouchEvent(Activity activity, MotionEvent event);
}
