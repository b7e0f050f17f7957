/*
 * On a confirmed close-sync dialog, sets the clicked folder's count to 2, swaps its state icon to
 * the closed cloud and posts the folder on the adapter's state-click subject; a false result
 * changes nothing. LocalDirCloudClickListener offers closing only when count is 1, so the next tap
 * on this row offers to open sync again.
 */
package lorriren.ui.main;

import com.zhujing.everphotoly.R;

class CloudOffCallback implements rx.functions.Action1<Boolean> {
    private final LocalDirCloudClickListener listener;

    CloudOffCallback(LocalDirCloudClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Boolean confirmed) {
        if (confirmed) {
            listener.item.dir.count = 2;
            listener.holder.stateImageView.setImageResource(R.drawable.cloud_close);
            listener.adapter.stateClickSubject.onNext(listener.item.dir);
        }
    }
}
