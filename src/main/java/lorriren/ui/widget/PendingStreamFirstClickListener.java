package lorriren.ui.widget;

import android.view.View;
import c.h.c_2;
import lorriren.model.data.MediaList;

/**
 * Click handler for the first pending-stream button.
 */
class PendingStreamFirstClickListener implements View.OnClickListener {

    final CardStackView.PendingStreamViewHolder holder;
    final c_2 listener;
    final MediaList item;

    PendingStreamFirstClickListener(CardStackView.PendingStreamViewHolder holder, c_2 listener, MediaList item) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Passes 1 to tell it apart from the second button, which passes 2. There is no card rect.
        listener.a(new HotspotInfo(1, item, null));
    }
}
