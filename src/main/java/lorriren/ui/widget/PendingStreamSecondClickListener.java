/*
 * Click listener that emits a HotspotInfo with type 2, the bound MediaList and a null rect on its
 * PublishSubject.
 */
package lorriren.ui.widget;

import android.view.View;
import rx.subjects.PublishSubject;
import lorriren.model.data.MediaList;

class PendingStreamSecondClickListener implements View.OnClickListener {

    final CardStackView$PendingStreamViewHolder holder;
    final PublishSubject listener;
    final MediaList item;

    PendingStreamSecondClickListener(CardStackView$PendingStreamViewHolder holder, PublishSubject listener, MediaList item) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        listener.onNext(new HotspotInfo(2, item, null));
    }
}
