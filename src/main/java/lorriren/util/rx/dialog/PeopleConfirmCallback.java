package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

class PeopleConfirmCallback extends MaterialDialog.ButtonCallback {
    final rx.Subscriber subscriber;

    /**
     * The owner argument is accepted but not stored; only the subscriber is kept.
     */
    PeopleConfirmCallback(ShowMessageAction owner, rx.Subscriber subscriber) {
        this.subscriber = subscriber;
    }
}
