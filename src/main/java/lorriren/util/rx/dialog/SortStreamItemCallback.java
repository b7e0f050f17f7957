package lorriren.util.rx.dialog;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class SortStreamItemCallback implements MaterialDialog.ListCallbackSingleChoice {
    final SortStreamAction owner;
    final rx.Subscriber subscriber;

    SortStreamItemCallback(SortStreamAction sortStreamAction, rx.Subscriber subscriber) {
        this.owner = sortStreamAction;
        this.subscriber = subscriber;
    }

    /**
     * which is passed on unchanged as an Integer, followed by onCompleted. The method always returns true.
     */
    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence charSequence) {
        this.subscriber.onNext(Integer.valueOf(which));
        this.subscriber.onCompleted();
        return true;
    }
}
