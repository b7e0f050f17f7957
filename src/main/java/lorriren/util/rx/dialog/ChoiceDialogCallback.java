package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * b yields true and c yields false. Each one dismisses the dialog first, then passes the value and
 * calls onCompleted.
 */
class ChoiceDialogCallback extends MaterialDialog.ButtonCallback {
    final ChoiceDialogAction owner;
    final rx.Subscriber subscriber;

    ChoiceDialogCallback(ChoiceDialogAction choiceDialogAction, rx.Subscriber subscriber) {
        super();
        this.owner = choiceDialogAction;
        this.subscriber = subscriber;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
        this.subscriber.onNext(Boolean.valueOf(true));
        this.subscriber.onCompleted();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
        this.subscriber.onNext(Boolean.valueOf(false));
        this.subscriber.onCompleted();
    }
}
