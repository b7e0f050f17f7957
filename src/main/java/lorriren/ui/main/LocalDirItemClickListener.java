/*
 * Posts the row's folder on the adapter's dirClickSubject on every tap of the row.
 */
package lorriren.ui.main;

import android.view.View;

class LocalDirItemClickListener implements View.OnClickListener {
    final LocalDirAdapter adapter;
    private final LocalDirItem item;

    LocalDirItemClickListener(LocalDirAdapter adapter, LocalDirItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.dirClickSubject.onNext(item.dir);
    }
}
