package lorriren.activity;

import android.content.Context;

import lorriren.ui.screen.LikedMediasScreen;
import lorriren.util.rx.dialog.WeakToastSubscriber;

class LikedMediasDoneSubscriber extends WeakToastSubscriber<Object> {
    final LikedMediasDialogResultAction owner;

    LikedMediasDoneSubscriber(LikedMediasDialogResultAction action, Context context) {
        super(context);
        this.owner = action;
    }

    /**
     * Both onNext(Object) and onCompleted reset the view, so resetToView can run more than once per request.
     */
    @Override
    public void onNext(Object o) {
        owner.owner.activity.screen.resetToView();
    }

    @Override
    public void onCompleted() {
        owner.owner.activity.screen.resetToView();
    }
}
