package lorriren.ui.widget;

import android.view.View;
import c.h.c_2;
import lorriren.model.data.MediaList;

/**
 * Click handler for the second pending-stream button.
 */
class PendingStreamSecondClickListener implements View.OnClickListener {

    final CardStackView.PendingStreamViewHolder holder;
    final c_2 listener;
    final MediaList item;

    PendingStreamSecondClickListener(CardStackView.PendingStreamViewHolder holder, c_2 listener, MediaList item) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Passes 2 to tell it apart from the first button's 1. There is no card rect.
        listener.a(new HotspotInfo(2, item, null));
    }
}
