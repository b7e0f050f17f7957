/*
 * Click listener that emits a HotspotInfo with type 1, the bound MediaList and a null rect on its
 * PublishSubject.
 */
package lorriren.ui.widget;

import android.view.View;
import rx.subjects.PublishSubject;
import lorriren.model.data.MediaList;

class PendingStreamFirstClickListener implements View.OnClickListener {

    final CardStackView$PendingStreamViewHolder holder;
    final PublishSubject listener;
    final MediaList item;

    PendingStreamFirstClickListener(CardStackView$PendingStreamViewHolder holder, PublishSubject listener, MediaList item) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Unlike the suggestion listeners, no card rect is passed here.
        listener.onNext(new HotspotInfo(1, item, null));
    }
}
