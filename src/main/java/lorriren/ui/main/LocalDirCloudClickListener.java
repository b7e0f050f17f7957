/*
 * Handles a tap on a folder row's cloud icon. Through RxDialogs it asks to close sync when the
 * folder's count is 1 and to open sync otherwise. The callback it picks reads item, adapter and
 * holder from this listener, which is why those fields are package-visible.
 */
package lorriren.ui.main;

import android.view.View;

import lorriren.util.rx.dialog.RxDialogs;

class LocalDirCloudClickListener implements View.OnClickListener {
    final LocalDirItem item;
    final LocalDirAdapter adapter;
    final LocalDirAdapter$LocalDirViewHolder holder;

    LocalDirCloudClickListener(LocalDirAdapter adapter, LocalDirItem item, LocalDirAdapter$LocalDirViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Any count other than 1, including 0 and 2, leads to the open-sync dialog.
        if (item.dir.count == 1) {
            RxDialogs.closeDirSync(adapter.context).subscribe(new CloudOffCallback(this));
        } else {
            RxDialogs.openDirSync(adapter.context).subscribe(new CloudOnCallback(this));
        }
    }
}
