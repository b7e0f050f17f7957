/*
 * Click listener that emits a HotspotInfo with type 3, the bound MediaList and the holder's card
 * rect.
 */
package lorriren.ui.widget;

import android.view.View;
import rx.subjects.PublishSubject;
import lorriren.model.data.MediaList;

class SuggestionFirstClickListener implements View.OnClickListener {

    final CardStackView$SuggestionViewHolder holder;
    final PublishSubject listener;
    final MediaList item;

    SuggestionFirstClickListener(CardStackView$SuggestionViewHolder holder, PublishSubject listener, MediaList item) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The rect is read at click time, so it reflects the card's current bounds.
        HotspotInfo data = new HotspotInfo(3, item, holder.getCardRect());
        listener.onNext(data);
    }
}
