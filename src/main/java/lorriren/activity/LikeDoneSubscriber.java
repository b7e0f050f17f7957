/*
 * Finishes a like toggle: when the presenter's call emits, the emitted range is ignored and media
 * info is refreshed from the end time of the original span.
 */
package lorriren.activity;

import lorriren.model.data.LongRange;
import lorriren.ui.select.TimeSpan;
import lorriren.util.rx.dialog.LoggingSubscriber;

class LikeDoneSubscriber extends LoggingSubscriber<LongRange> {
    final LikeToggleAction parent;
    final TimeSpan result;

    LikeDoneSubscriber(LikeToggleAction parent, TimeSpan result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void onNext(LongRange longRange) {
        parent.activity.handleMediaInfo(result.endTime);
    }

}
