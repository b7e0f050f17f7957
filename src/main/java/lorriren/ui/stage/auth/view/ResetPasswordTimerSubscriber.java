package lorriren.ui.stage.auth.view;

import lorriren.util.rx.dialog.LoggingSubscriber;

class ResetPasswordTimerSubscriber extends LoggingSubscriber<Long> {
    final ResetPasswordSceneView view;

    ResetPasswordTimerSubscriber(ResetPasswordSceneView view) {
        this.view = view;
    }

    @Override
    public void onNext(Long v) {
        // Called for each timer value. unsubscribe() is called once updateResendState returns true.
        if (view.updateResendState()) {
            unsubscribe();
        }
    }
}
