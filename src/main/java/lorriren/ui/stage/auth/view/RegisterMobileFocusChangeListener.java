/*
 * Reacts to focus events on the register scene's mobile field: gaining focus passes the field's
 * current text to presenter.showVerifyCodePage.
 */
package lorriren.ui.stage.auth.view;

class RegisterMobileFocusChangeListener implements rx.functions.Action1 {
    final RegisterSceneView view;

    RegisterMobileFocusChangeListener(RegisterSceneView view) {
        this.view = view;
    }

    @Override
    public void call(Object o) {
        // Each event must be a Boolean, or the cast fails.
        onFocusChanged((Boolean) o);
    }

    public void onFocusChanged(Boolean s) {
        if (s) {
            String local = view.mobileEdit.getText().toString();
            view.presenter.showVerifyCodePage(local);
        }
    }
}
