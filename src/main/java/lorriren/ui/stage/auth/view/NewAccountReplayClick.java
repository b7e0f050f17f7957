/*
 * Passes a click on the new-account scene to onReplayClicked, along with the view that was
 * clicked.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewAccountReplayClick extends DebouncingOnClickListener {
    final NewAccountSceneView$$ViewBinder binder;
    final NewAccountSceneView scene;

    NewAccountReplayClick(NewAccountSceneView$$ViewBinder binder, NewAccountSceneView scene) {
        this.binder = binder;
        this.scene = scene;
    }

    /**
     * ButterKnife's DebouncingOnClickListener filters out repeated clicks in onClick, and only
     * then calls doClick.
     */
    @Override
    public void doClick(View view) {
        scene.onReplayClicked(view);
    }

}
