/*
 * Routes one menu action to either leaving or deleting the stream, depending on whether the
 * presenter reports the user as owner. Each branch shows a confirmation dialog from RxDialogs and
 * filters its Boolean answer through BooleanFunctions.identity. What remains goes to
 * ExitSubscriber or DeleteSubscriber, with the activity as their Context.
 */
package lorriren.activity;

import lorriren.ui.presenter.StreamPresenter2;
import lorriren.util.grouping.BooleanFunctions;
import lorriren.util.rx.dialog.RxDialogs;

class DeleteOrExitCallback implements rx.functions.Action1<Void> {
    final StreamActivity activity;

    DeleteOrExitCallback(StreamActivity activity) {
        this.activity = activity;
    }

    public void onDeleteOrExitRequested(Void v) {
        if (!activity.presenter.isOwner()) {
            StreamActivity activity = this.activity;
            RxDialogs.exitStream(activity)
                    .filter(BooleanFunctions.identity)
                    .subscribe(new ExitSubscriber(this, activity));
        } else {
            StreamActivity activity = this.activity;
            RxDialogs.deleteStream(activity)
                    .filter(BooleanFunctions.identity)
                    .subscribe(new DeleteSubscriber(this, activity));
        }
    }

    @Override
    public void call(Void avoid) {
        onDeleteOrExitRequested(avoid);
    }
}
