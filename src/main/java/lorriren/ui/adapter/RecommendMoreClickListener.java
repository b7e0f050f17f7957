/*
 * More handler on a suggestion card: it emits a HotspotInfo with action code 6, the suggested
 * media list and the card rectangle from holder.getCardRect(), read at click time; accept uses 3
 * and ignore uses 4.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.MediaList;
import lorriren.ui.widget.HotspotInfo;
import rx.subjects.Subject;

class RecommendMoreClickListener implements View.OnClickListener {
    final RecommendAdapter$SuggestionViewHolder holder;
    final MediaList suggestion;
    final Subject listener;

    RecommendMoreClickListener(RecommendAdapter$SuggestionViewHolder holder,
                               Subject listener,
                               MediaList suggestion) {
        this.holder = holder;
        this.listener = listener;
        this.suggestion = suggestion;
    }

    @Override
    public void onClick(View v) {
        listener.onNext(new HotspotInfo(6, suggestion, holder.getCardRect()));
    }
}
