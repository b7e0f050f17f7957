/*
 * On a confirmed open-sync dialog, sets the folder's count to 1, shows the open cloud icon and
 * posts the folder on the adapter's state-click subject; a false result leaves everything as it
 * was. Count 1 is the value LocalDirCloudClickListener checks, so the next tap on the row offers
 * to close sync.
 */
package lorriren.ui.main;

import com.zhujing.everphotoly.R;

class CloudOnCallback implements rx.functions.Action1<Boolean> {
    private final LocalDirCloudClickListener listener;

    CloudOnCallback(LocalDirCloudClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Boolean confirmed) {
        if (confirmed) {
            listener.item.dir.count = 1;
            listener.holder.stateImageView.setImageResource(R.drawable.cloud_open);
            listener.adapter.stateClickSubject.onNext(listener.item.dir);
        }
    }
}
