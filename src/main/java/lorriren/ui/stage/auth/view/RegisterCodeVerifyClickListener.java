/*
 * Validates the code typed in codeEdit and submits it for registration.
 */
package lorriren.ui.stage.auth.view;

import android.text.TextUtils;
import android.view.View;

import com.zhujing.everphotoly.R;

import solid.e.ToastUtils;

class RegisterCodeVerifyClickListener implements View.OnClickListener {
    final RegisterCodeSceneView view;

    RegisterCodeVerifyClickListener(RegisterCodeSceneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        String code = view.codeEdit.getText().toString();
        // An empty code only shows a toast: no progress indicator appears and no request is made.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(view.getContext(), R.string.error_code_empty);
        } else {
            view.showProgress();
            // No schedulers are set here, so the callback runs on whatever thread register(code)
            // delivers on.
            view.addSubscription(view.presenter.register(code).subscribe(
                    new RegisterCodeVerifyCallback(this)));
        }
    }
}
