/*
 * After deleteFeed succeeds, tells the SuggestionActionListener, if any, that the suggestion was
 * ignored, then animates the suggestion dialog out in every case.
 */
package lorriren.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import lorriren.util.rx.dialog.ProgressSubscriber;

class IgnoreSubscriber extends ProgressSubscriber<Void> {

    final IgnoreClickListener owner;

    IgnoreSubscriber(IgnoreClickListener listener, Context context, ProgressDialog dialog) {
        super(context, dialog);
        owner = listener;
    }

    @Override
    public void onNext(Void v) {
        if (owner.callback != null) {
            owner.callback.onIgnore(owner.suggestion);
        }
        owner.dialog.animateOut();
    }
}
