/*
 * Base activity that records a numeric lifecycle state, forwards every lifecycle callback and
 * touch event to a static listener list, and reports page starts and leaves to analytics. On the
 * way up (create, start, resume) it calls super first and then the listeners. On the way down
 * (pause, stop, destroy) it notifies listeners and analytics before super, so listeners still see
 * a live activity. Subclasses name their page by overriding getPageName.
 */
package lorriren.util;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import com.zhujing.everphotoly.R;

import lorriren.util.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Static, so one list serves every BaseActivity instance; addListener appends without checking
     * for duplicates, so a listener added twice is called twice.
     */
    static List<ActivityLifecycleListener> listeners = new ArrayList<>();

    public static void addListener(ActivityLifecycleListener listener) {
        listeners.add(listener);
    }

    /**
     * Starts at 5, the value of STATE_DESTROYED, until onCreate sets it to STATE_CREATED.
     */
    public int lifecycleState = 5;
    protected int STATE_CREATED = 0;
    protected int STATE_STARTED = 1;
    public int STATE_RESUMED = 2;
    protected int STATE_PAUSED = 3;
    protected int STATE_STOPPED = 4;
    protected int STATE_DESTROYED = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lorriren.util.analytics.Analytics.isDeviceCapable()) {
            lorriren.util.analytics.Analytics.startAppsee();
        }
        lifecycleState = STATE_CREATED;

        for (ActivityLifecycleListener listener : listeners) {
            listener.onCreate(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Swaps the view hierarchy for an empty layout before the state change, the listener calls
        // and super's teardown.
        setContentView(R.layout.layout_null);
        lifecycleState = STATE_DESTROYED;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onDestroy(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleState = STATE_STARTED;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onStart(this);
        }
    }

    @Override
    protected void onStop() {
        lifecycleState = STATE_STOPPED;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onStop(this);
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleState = STATE_RESUMED;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onResume(this);
        }
        com.umeng.analytics.MobclickAgent.onResume(this);
        Analytics.markPageStart(getPageName());
    }

    @Override
    protected void onPause() {
        lifecycleState = STATE_PAUSED;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onPause(this);
        }
        com.umeng.analytics.MobclickAgent.onPause(this);
        Analytics.onPageLeave(getPageName());
        super.onPause();
    }

    /**
     * Returns null here; the result is passed to the analytics page start and leave calls in
     * onResume and onPause.
     */
    protected String getPageName() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listener return values are ignored, and the event always continues to the normal
        // dispatch.
        for (ActivityLifecycleListener listener : listeners) {
            listener.onTouchEvent(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
