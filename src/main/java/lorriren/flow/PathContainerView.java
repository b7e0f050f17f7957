package lorriren.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows the scene view of the current stage. Each dispatch keeps the old scene's view state in its
 * stage and inflates the new stage's layout with a Context that carries that stage.
 */
public class PathContainerView extends FrameLayout {
    private StageBase currentStage;

    public PathContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGroup getSceneView() {
        return getChildCount() > 0 ? (ViewGroup) getChildAt(0) : null;
    }

    public void dispatch(StageBase stage, FlowHelper.Direction direction, FlowHelper.Callback callback) {
        saveSceneState();
        Context stageContext = FlowHelper.stageContext(getContext(), stage);
        ViewGroup scene = (ViewGroup) LayoutInflater.from(getContext()).cloneInContext(stageContext)
                .inflate(stage.getLayout(), this, false);
        if (stage.viewState != null) {
            scene.restoreHierarchyState(stage.viewState);
        }
        removeAllViews();
        addView(scene);
        currentStage = stage;
        callback.onComplete();
    }

    /**
     * The scene may take the press first (a running request); otherwise the flow goes back.
     */
    public boolean handleBackPressed() {
        ViewGroup scene = getSceneView();
        if (scene instanceof BackHandler && ((BackHandler) scene).hideProgress()) {
            return true;
        }
        return FlowHelper.get(getContext()).back();
    }

    /**
     * No scene of the sign-in flow starts an activity for a result, so none claims one.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        saveSceneState();
        super.dispatchSaveInstanceState(container);
    }

    private void saveSceneState() {
        ViewGroup scene = getSceneView();
        if (scene != null && currentStage != null) {
            if (currentStage.viewState == null) {
                currentStage.viewState = new SparseArray<>();
            }
            scene.saveHierarchyState(currentStage.viewState);
        }
    }
}
