package lorriren.ui;

import android.os.Bundle;

import com.b.a.RequestManager;
import com.b.a.d.RequestManagerRetriever;

import lorriren.util.BaseActivity;
import lorriren.util.LifecycleDispatcher;

/**
 * Ties a per-activity RequestManager and a LifecycleDispatcher to this activity's lifecycle.
 */
public class BaseGlideActivity extends BaseActivity {

    private RequestManager glideManager;
    private LifecycleDispatcher lifecycleHelper;

    /**
     * Null before onCreate and after onDestroy.
     */
    public RequestManager getGlideManager() {
        return glideManager;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The null checks cover callbacks that arrive before onCreate or after onDestroy has
        // cleared the fields.
        if (glideManager != null) glideManager.a();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (glideManager != null) glideManager.a(level);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHelper = new LifecycleDispatcher();
        glideManager = RequestManagerRetriever.a().a(this);
    }

    @Override
    protected void onDestroy() {
        // Both helpers are torn down before super.onDestroy, then nulled so any later callback
        // skips them.
        if (lifecycleHelper != null) lifecycleHelper.c();
        if (glideManager != null) glideManager.f();
        glideManager = null;
        lifecycleHelper = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // On start the superclass runs first; on stop the helpers run before super, so the two
        // orders mirror each other.
        super.onStart();
        if (lifecycleHelper != null) lifecycleHelper.a();
        if (glideManager != null) glideManager.d();
    }

    @Override
    protected void onStop() {
        if (lifecycleHelper != null) lifecycleHelper.b();
        if (glideManager != null) glideManager.e();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
