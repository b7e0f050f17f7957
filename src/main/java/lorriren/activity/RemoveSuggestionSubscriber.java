/*
 * Runs when the unlikeFeed request for an introduction at position 4 succeeds. It shows the same
 * suggestion-ignored toast as IgnoreSuggestionSubscriber and calls start(12291) on the fragment's
 * TaskManager.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.zhujing.everphotoly.R;

import lorriren.util.rx.dialog.ProgressSubscriber;
import solid.e.ToastUtils;

class RemoveSuggestionSubscriber extends ProgressSubscriber<Void> {
    final SuggestionActionCallback parent;

    RemoveSuggestionSubscriber(SuggestionActionCallback parent, Context context, ProgressDialog progressDialog) {
        super(context, progressDialog);
        this.parent = parent;
    }

    @Override
    public void onNext(Void aVoid) {
        ToastUtils.showLongToast(parent.fragment.getActivity(), parent.fragment.getActivity().getString(R.string.suggestion_ignored));
        parent.fragment.eventBus.start(12291);
    }
}
