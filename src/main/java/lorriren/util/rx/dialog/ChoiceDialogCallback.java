package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * b yields true and c yields false. Each one dismisses the dialog first, then passes the value and
 * calls f_.
 */
class ChoiceDialogCallback extends MaterialDialog.ButtonCallback {
    final ChoiceDialogAction owner;
    final c.p subscriber;

    ChoiceDialogCallback(ChoiceDialogAction choiceDialogAction, c.p subscriber) {
        super();
        this.owner = choiceDialogAction;
        this.subscriber = subscriber;
    }

    @Override
    public void b(MaterialDialog dialog) {
        dialog.dismiss();
        this.subscriber.a(Boolean.valueOf(true));
        this.subscriber.f_();
    }

    @Override
    public void c(MaterialDialog dialog) {
        dialog.dismiss();
        this.subscriber.a(Boolean.valueOf(false));
        this.subscriber.f_();
    }
}
