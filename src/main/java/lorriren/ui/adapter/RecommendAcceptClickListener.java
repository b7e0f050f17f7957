/*
 * Accept handler on a suggestion card: it emits a HotspotInfo with action code 3, the suggested
 * media list and the card rectangle from holder.getCardRect(), read at click time so it reflects
 * the current layout.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.MediaList;
import lorriren.ui.widget.HotspotInfo;
import rx.subjects.Subject;

class RecommendAcceptClickListener implements View.OnClickListener {
    final RecommendAdapter$SuggestionViewHolder holder;
    final MediaList suggestion;
    final Subject listener;

    RecommendAcceptClickListener(RecommendAdapter$SuggestionViewHolder holder,
                                 Subject listener,
                                 MediaList suggestion) {
        this.holder = holder;
        this.listener = listener;
        this.suggestion = suggestion;
    }

    @Override
    public void onClick(View v) {
        listener.onNext(new HotspotInfo(3, suggestion, holder.getCardRect()));
    }
}
