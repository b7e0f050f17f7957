/*
 * Handles the submit tap on the forgot-password scene: the trimmed mobile is validated by the
 * presenter, and a failure is toasted. When it passes, the scene shows progress and a send-code
 * request starts, with ForgotPasswordSubscriber taking the result.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import lorriren.ui.select.Outcome;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import solid.e.ToastUtils;

class ForgotPasswordSubmitClick implements View.OnClickListener {
    final ForgotPasswordSceneView scene;

    ForgotPasswordSubmitClick(ForgotPasswordSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        String mobile = scene.mobileEdit.getText().toString().trim();
        Outcome outcome = scene.presenter.validatePhone(mobile);
        if (!outcome.success) {
            ToastUtils.showLongToast(scene.getContext(), outcome.message);
        } else {
            scene.showProgress();
            // The region text is put in front of the trimmed number, so "+44" and "7700" give
            // "+447700". The same string goes to the subscriber, so the verify page gets the
            // number the code was sent to.
            String mobileWithRegion = scene.tvCountry.getText().toString() + mobile;
            // The request runs on the IO scheduler, and its callbacks come back on the main
            // thread, where the subscriber changes views.
            scene.addSubscription(scene.presenter.sendForgotPasswordCode(mobileWithRegion)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ForgotPasswordSubscriber(this, mobileWithRegion)));
        }
    }

}
