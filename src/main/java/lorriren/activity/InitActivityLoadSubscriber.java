/*
 * Follows the init load. Each integer updates the init progress, and completion dispatches phase
 * 100. An error shows a retry dialog whose Boolean answer is handled by
 * InitActivityPermissionSubscriber.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.ui.screen.InitScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;
import lorriren.util.rx.dialog.RxDialogs;

class InitActivityLoadSubscriber extends LoggingSubscriber<Integer> {
    final InitActivity activity;

    InitActivityLoadSubscriber(InitActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onNext(Integer integer) {
        this.activity.screen.updateInitProgress(integer.intValue());
    }

    /**
     * onCompleted moves on to phase 100.
     */
    @Override
    public void onCompleted() {
        this.activity.dispatchPhase(100);
    }

    @Override
    public void onError(Throwable throwable) {
        RxDialogs.initRetry((Context) this.activity).subscribe(new InitActivityPermissionSubscriber(this));
    }
}
