/*
 * Closes the invite progress dialog and reports the invite result with a toast.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.zhujing.everphotoly.R;

import lorriren.model.ex.api.data.NResponse;
import solid.e.ToastUtils;

class InviteContactResponseSubscriber extends rx.Subscriber<NResponse> {
    final InviteContactSendAction host;
    final ProgressDialog dialog;

    InviteContactResponseSubscriber(InviteContactSendAction host2, ProgressDialog dialog2) {
        this.host = host2;
        this.dialog = dialog2;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        this.dialog.dismiss();
    }

    @Override
    public void onNext(NResponse nResponse) {
        // The dialog is dismissed before any check, so it closes even for a null response; onError
        // also dismisses it, while onCompleted does nothing.
        this.dialog.dismiss();
        if (nResponse != null) {
            // Codes equal to SELECT_MODE, INVITE_MODE or 0 count as success and show the server
            // message, or the invite_success text when the message is empty. Other codes show a
            // toast only when the message is non-null.
            if (nResponse.code == InviteContactActivity.SELECT_MODE || nResponse.code == InviteContactActivity.INVITE_MODE || nResponse.code == 0) {
                if (TextUtils.isEmpty(nResponse.message)) {
                    ToastUtils.showToast(this.host.activity, this.host.activity.getString(R.string.invite_success));
                } else {
                    ToastUtils.showToast(this.host.activity, nResponse.message);
                }
            } else if (nResponse.message != null) {
                ToastUtils.showToast(this.host.activity, nResponse.message);
            }
        }
    }
}
