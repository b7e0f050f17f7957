/*
 * Result subscriber for a like request: on each LongRange it reloads social data with the start
 * and end times of the original TimeSpan and ignores the emitted range.
 */
package lorriren.activity;

import lorriren.model.data.LongRange;
import lorriren.ui.select.TimeSpan;
import lorriren.util.rx.dialog.LoggingSubscriber;

class LikeResultSubscriber extends LoggingSubscriber<LongRange> {
    final LikeAction parent;
    final TimeSpan request;

    LikeResultSubscriber(LikeAction parent, TimeSpan request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public void onNext(LongRange longRange) {
        parent.activity.loadSocial(request.startTime, request.endTime);
    }
}
