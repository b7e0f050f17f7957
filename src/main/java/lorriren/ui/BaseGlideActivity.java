/*
 * Gives activities a Glide RequestManager and a LifecycleDispatcher that follow the activity
 * lifecycle. Both are created in onCreate. onStart resumes the dispatcher and starts Glide, onStop
 * pauses and stops both before the superclass call, and onDestroy tears them down. Memory warnings
 * are passed on to Glide, and each forward checks for null, so these calls do nothing before
 * onCreate or after onDestroy.
 */
package lorriren.ui;

import android.os.Bundle;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import lorriren.util.BaseActivity;
import lorriren.util.LifecycleDispatcher;

public class BaseGlideActivity extends BaseActivity {

    private RequestManager glideManager;
    private LifecycleDispatcher lifecycleHelper;

    /**
     * Returns null before onCreate and after onDestroy.
     */
    public RequestManager getGlideManager() {
        return glideManager;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (glideManager != null) glideManager.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (glideManager != null) glideManager.onTrimMemory(level);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHelper = new LifecycleDispatcher();
        glideManager = Glide.with(this);
    }

    @Override
    protected void onDestroy() {
        // The dispatcher is torn down before super.onDestroy, and Glide destroys the request
        // manager with the activity. Both are then nulled so any later callback skips them.
        if (lifecycleHelper != null) lifecycleHelper.destroy();
        glideManager = null;
        lifecycleHelper = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (lifecycleHelper != null) lifecycleHelper.resume();
        if (glideManager != null) glideManager.onStart();
    }

    @Override
    protected void onStop() {
        if (lifecycleHelper != null) lifecycleHelper.pause();
        if (glideManager != null) glideManager.onStop();
        super.onStop();
    }

    /**
     * onResume and onPause only call through, because the dispatcher is paused and resumed in
     * onStop and onStart instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
