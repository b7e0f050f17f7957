/*
 * Hosts the sign-in flow. A SimpleActivityPresenter supplies the layout and the fragment for the
 * FlowDispatcher. When the "reset_password" extra is true, it starts from a
 * ManualResetPasswordStage. The dispatcher restores its FlowHelper context from the saved state,
 * and getSystemService hands that context out for flow service names. dispatch passes each history
 * top to the PathContainerView. Back presses and activity results go to the container first.
 * onDestroy drops the "share.region_code" session value from the shared ObjectStore.
 */
package lorriren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.ObjectStore;
import lorriren.flow.FlowDispatcher;
import lorriren.flow.FlowHelper;
import lorriren.flow.FlowHistory;
import lorriren.flow.PathContainerView;
import lorriren.flow.StageBase;
import lorriren.ui.presenter.SimpleActivityPresenter;
import lorriren.ui.stage.ManualResetPasswordStage;
import lorriren.ui.stage.auth.view.WeixinAuthSceneView;
import solid.app.SolidActivity;

public class AuthActivity extends SolidActivity implements FlowHelper.Dispatcher {
    private PathContainerView pathContainerView;
    private SimpleActivityPresenter authPresenter;

    private FlowDispatcher flowDispatcher;
    private FlowHelper flowContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the extra, or with it false, storeStage is null, and the presenter receives
        // null.
        ManualResetPasswordStage storeStage =
                getIntent().getBooleanExtra("reset_password", false)? new ManualResetPasswordStage() : null;

        authPresenter = new SimpleActivityPresenter(this, storeStage);
        flowDispatcher = new FlowDispatcher(authPresenter.getFragment(), this, new FlowHistory<>());
        // flowContext is assigned before setContentView, so any flow lookup through
        // getSystemService during inflation finds it instead of null.
        flowContext = flowDispatcher.restore(savedInstanceState);

        setContentView(authPresenter.getLayoutId());
        pathContainerView = (PathContainerView) findViewById(R.id.path_container_view);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        FlowHelper.attach(this);
    }

    @Override
    public Object getSystemService(@NonNull String name) {
        // Flow service names resolve to this activity's flowContext; every other name goes to the
        // platform lookup.
        return FlowHelper.isFlowService(name) ? flowContext : super.getSystemService(name);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the dispatcher state here is what lets restore in onCreate rebuild the flow after
        // recreation.
        flowDispatcher.save(outState);
    }

    @Override
    public void onBackPressed() {
        // The default back action runs only when the container reports that it did not consume the
        // press.
        if (!pathContainerView.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        ViewGroup view = pathContainerView.getSceneView();

        // Only a WeixinAuthSceneView is asked to check its login on resume; other scene views get
        // nothing.
        if (view instanceof WeixinAuthSceneView) {
            WeixinAuthSceneView weixinAuthSceneView = (WeixinAuthSceneView) view;
            weixinAuthSceneView.checkLogin();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // As with back presses, the platform handling runs only when the container leaves the
        // result unhandled.
        if (!pathContainerView.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    public void dispatch(FlowHistory<Object> traversal, FlowHelper.Direction direction, FlowHelper.Callback callback) {
        // The history top is cast to StageBase, so any other kind of entry here throws a
        // ClassCastException.
        StageBase stageBase = (StageBase) traversal.top();
        pathContainerView.dispatch(stageBase, direction, callback);
    }

    @Override
    protected void onDestroy() {
        // The "share_bucket" bean must be an ObjectStore, or this cast fails during teardown.
        ObjectStore objectStore =
                (ObjectStore) App.getInstance().getBean("share_bucket");
        objectStore.removeSession("share.region_code");
        super.onDestroy();
    }
}
