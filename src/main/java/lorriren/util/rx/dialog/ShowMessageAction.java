package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class ShowMessageAction implements OnSubscribe {
    final Context context;
    final String message;

    ShowMessageAction(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void call(Object o) {
        showMessageDialog((rx.Subscriber) o);
    }

    /**
     * Only the ok button is set. The callback given is PeopleConfirmCallback, which completes the
     * subscriber when the dialog is answered.
     */
    public void showMessageDialog(rx.Subscriber<? super Void> subscriber) {
        new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(R.string.ok)
                .callback(new PeopleConfirmCallback(this, subscriber))
                .build().show();
    }
}
