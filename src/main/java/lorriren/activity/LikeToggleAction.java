/*
 * Toggles a like from a TimeSpan: when repeat is set it first shows a success toast, then asks the
 * presenter for the item with the span's end time and repeat flag and lets LikeDoneSubscriber
 * refresh on the main thread.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.ui.presenter.SharePresenter3;
import lorriren.ui.select.TimeSpan;
import solid.e.ToastUtils;

class LikeToggleAction implements rx.functions.Action1 {
    final StreamPreviewActivity activity;

    LikeToggleAction(StreamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        toggleLike((TimeSpan) o);
    }

    public void toggleLike(TimeSpan span) {
        if (span.repeat) {
            // The toast appears before the request runs, so it is shown even if the request later
            // fails.
            ToastUtils.showToast(activity, R.string.like_success);
        }
        activity.presenter
                .getLibItem(span.endTime, span.repeat)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LikeDoneSubscriber(this, span));
    }
}
