/*
 * Reset handler for the new-stream screen: it calls the presenter's closeWithStream, the same call
 * the submit flow makes when nothing is selected.
 */
package lorriren.activity;

class NewStreamResetAction implements rx.functions.Action1<Void> {
    final NewStreamActivity activity;

    NewStreamResetAction(NewStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void data) {
        resetStream(data);
    }

    public void resetStream(Void data) {
        activity.presenter.closeWithStream();
    }
}
