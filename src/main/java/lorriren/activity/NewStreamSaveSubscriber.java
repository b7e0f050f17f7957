/*
 * Ends the save flow by closing the presenter on completion, skipping the call if the presenter is
 * null. Error handling is inherited from IgnoreErrorSubscriber.
 */
package lorriren.activity;

import lorriren.util.rx.dialog.IgnoreErrorSubscriber;

class NewStreamSaveSubscriber extends IgnoreErrorSubscriber<Object> {
    final NewStreamSaveAction action;

    NewStreamSaveSubscriber(NewStreamSaveAction action) {
        this.action = action;
    }

    @Override
    public void onCompleted() {
        if (action.activity.presenter != null) {
            action.activity.presenter.close();
        }
    }
}
