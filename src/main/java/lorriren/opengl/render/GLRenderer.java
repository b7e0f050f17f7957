package lorriren.opengl.render;

import android.app.Activity;
import android.content.Context;

import lorriren.opengl.orientation.GlViewHost;
import lorriren.opengl.orientation.RotationManager;
import lorriren.opengl.ui.GLContentListener;
import lorriren.opengl.ui.GLRootView;
import lorriren.opengl.view.GlView;

/**
 * Joins a GLRootView to its activity: it sets the content, follows the display rotation while
 * resumed, and gives the viewer the shared workers and the main thread.
 */
public class GLRenderer {
    private final GLRootView rootView;
    private final Activity activity;
    private final GlViewHost host;
    private final RotationManager rotationManager;

    public GLRenderer(GLRootView rootView, Activity activity, GlViewHost host) {
        this.rootView = rootView;
        this.activity = activity;
        this.host = host;
        rotationManager = new RotationManager(activity);
        rootView.setOrientationSource(rotationManager);
    }

    public void setContentListener(GLContentListener content) {
        rootView.setContentPane(content);
    }

    public void resume() {
        rotationManager.start();
        rootView.onResume();
    }

    public void pause() {
        rotationManager.stop();
        rootView.onPause();
    }

    public Context getContext() {
        return activity;
    }

    public GlView getGlView() {
        return host.getGlView();
    }

    public void requestRender() {
        rootView.requestRender();
    }

    public void runOnMainThread(Runnable action) {
        activity.runOnUiThread(action);
    }
}
