package lorriren.activity;

import lorriren.ui.screen.InitScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

class InitActivityPreloadSubscriber extends LoggingSubscriber<Integer> {
    final InitActivity activity;

    InitActivityPreloadSubscriber(InitActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onNext(Integer integer) {
        this.activity.screen.updateUpgradeProgress(integer.intValue());
    }

    /**
     * Both onCompleted and an error lead to phase 100, so a failed preload never blocks start-up.
     */
    @Override
    public void onCompleted() {
        this.activity.dispatchPhase(100);
    }

    @Override
    public void onError(Throwable throwable) {
        this.activity.dispatchPhase(100);
    }
}
