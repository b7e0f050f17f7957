/*
 * Turns a share result code into a toast and then finishes the QQ redirect activity.
 */
package lorriren.sns;

import com.zhujing.everphotoly.R;

import rx.functions.Action1;

import solid.e.ToastUtils;

class QQResultAction implements Action1 {
    final QQRedirectActivity activity;

    QQResultAction(QQRedirectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object message) {
        this.showResult((Integer) message);
    }

    /**
     * Codes follow QQShareListener: 0 shows success, 1 shows failure, and 2 or any other value
     * shows the cancel message. The activity finishes in every case.
     */
    public void showResult(Integer result) {
        switch (result) {
            case 0:
                ToastUtils.showToast(activity, R.string.share_success);
                break;
            case 1:
                ToastUtils.showToast(activity, R.string.share_fail);
                break;
            default:
                ToastUtils.showToast(activity, R.string.share_cancel);
        }

        activity.finish();
    }
}
