/*
 * On a tap, emits the stream id of the album row at this listener's stored position on the
 * adapter's selectedStreamIds.
 */
package lorriren.ui.adapter;

import android.view.View;

class MyProfileClickListener implements View.OnClickListener {
    final MyProfileAdapter adapter;
    final int position;

    MyProfileClickListener(MyProfileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The row is looked up at tap time, and it must be an album row, because only those have
        // album set.
        ProfileListItem item = this.adapter.items.get(this.position);
        this.adapter.selectedStreamIds.onNext(item.album.stream.id);
    }
}
