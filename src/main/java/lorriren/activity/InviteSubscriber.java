/*
 * Ends an invite submission started by InviteSubmitCallback by dismissing its progress dialog and
 * showing a success or failure toast.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.zhujing.everphotoly.R;

import lorriren.model.data.User;
import lorriren.util.rx.dialog.LoggingSubscriber;
import solid.e.ToastUtils;

class InviteSubscriber extends LoggingSubscriber<User> {
    private final InviteSubmitCallback parent;
    private final ProgressDialog dialog;
    private final Context context;

    InviteSubscriber(InviteSubmitCallback parent, ProgressDialog dialog, Context context) {
        this.parent = parent;
        this.dialog = dialog;
        this.context = context;
    }

    /**
     * Overrides the error path so the dialog does not stay open after a failed merge.
     */
    @Override
    public void onError(Throwable error) {
        dialog.dismiss();
        ToastUtils.showToast(context, R.string.invite_fail);
    }

    /**
     * Runs once per emitted User, so several values would each dismiss the dialog and toast.
     */
    @Override
    public void onNext(User user) {
        dialog.dismiss();
        ToastUtils.showToast(context, R.string.invite_success);
    }
}
