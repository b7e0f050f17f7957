package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

class PeopleConfirmCallback extends MaterialDialog.ButtonCallback {
    final c.p subscriber;

    /**
     * The owner argument is accepted but not stored; only the subscriber is kept.
     */
    PeopleConfirmCallback(ShowMessageAction owner, c.p subscriber) {
        this.subscriber = subscriber;
    }
}
