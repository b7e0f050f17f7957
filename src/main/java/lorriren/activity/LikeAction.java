/*
 * Handles a like request over a TimeSpan in the preview by sending its start time, end time and
 * repeat flag to the presenter's updateStreamVisibility. The result is observed on the main
 * thread.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.ui.select.TimeSpan;
import lorriren.ui.presenter.MediaListPresenter;
import solid.e.ToastUtils;

class LikeAction implements rx.functions.Action1 {
    final LikedMediasPreviewActivity activity;

    LikeAction(LikedMediasPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onLikeRequested((TimeSpan) o);
    }

    public void onLikeRequested(TimeSpan request) {
        // When repeat is set, the success toast appears as soon as the request is made, before any
        // result arrives.
        if(request.repeat) {
            ToastUtils.showToast(this.activity, R.string.like_success);
        }

        this.activity.presenter.updateStreamVisibility(request.startTime,
                request.endTime, request.repeat).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LikeResultSubscriber(this, request));
    }
}
