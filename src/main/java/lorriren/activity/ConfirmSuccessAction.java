/*
 * Runs after a region selection is saved: it marks the activity's faces as confirmed and reloads
 * its labels through observeLabels.
 */
package lorriren.activity;

class ConfirmSuccessAction implements rx.functions.Action1 {
    final ConfirmClickAction clickAction;

    ConfirmSuccessAction(ConfirmClickAction clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public void call(Object o) {
        onConfirmed((Void) o);
    }

    public void onConfirmed(Void aVoid) {
        clickAction.activity.faceConfirmed = true;
        clickAction.activity.observeLabels();
    }
}
