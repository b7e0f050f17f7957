/*
 * Shows a TipDialog with an icon, a description and one positive label, acting as the subscribe
 * step of an RxJava Observable of Void. RecycleFirstClickListener is wired in as its listener.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.zhujing.everphotoly.R;

import lorriren.ui.dialog.TipDialog;

final class RecycleFirstAction implements OnSubscribe {

    final Context context;

    RecycleFirstAction(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void call(Object t) {
        showRecycleFirst((rx.Subscriber) t);
    }

    public void showRecycleFirst(rx.Subscriber<? super Void> subscriber) {
        TipDialog dialog = new TipDialog(this.context);
        // The listener receives the dialog itself so that it can dismiss the dialog when the
        // action fires.
        dialog.setIconRes(R.drawable.img_trash).setDescriptionRes(
            R.string.recycle_first_dialog)
            .setPositiveTextRes(R.string.recycle_first_dialog_text).setListener(
            new RecycleFirstClickListener(this, dialog, subscriber)).show();
    }
}
