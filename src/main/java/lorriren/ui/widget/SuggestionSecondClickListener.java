/*
 * Click listener that emits a HotspotInfo with type 4, the bound MediaList and the holder's card
 * rect.
 */
package lorriren.ui.widget;

import android.view.View;
import rx.subjects.PublishSubject;
import lorriren.model.data.MediaList;

class SuggestionSecondClickListener implements View.OnClickListener {

    final CardStackView$SuggestionViewHolder holder;
    final PublishSubject listener;
    final MediaList item;

    SuggestionSecondClickListener(CardStackView$SuggestionViewHolder holder, PublishSubject listener, MediaList item) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The card rect is fetched fresh on each click.
        HotspotInfo data = new HotspotInfo(4, item, holder.getCardRect());
        listener.onNext(data);
    }
}
