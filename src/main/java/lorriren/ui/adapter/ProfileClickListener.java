/*
 * Click handler for a profile stream row that emits the row's stream id on streamClicks.
 */
package lorriren.ui.adapter;

import android.view.View;

class ProfileClickListener implements View.OnClickListener {
    final ProfileAdapter adapter;
    final int position;

    ProfileClickListener(ProfileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed at construction and read against items at click time, so it must
        // still index a group row there, or group is null.
        adapter.streamClicks.onNext(adapter.items.get(position).group.stream.id);
    }
}
