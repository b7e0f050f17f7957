/*
 * Tap handler that sets the adapter's showAll flag and then rebuilds its rows; the flag is set
 * first so the rebuild sees it.
 */
package lorriren.ui.adapter;

import android.view.View;

class SelectContactShowAllClickListener implements View.OnClickListener {
    final SelectContactAdapter adapter;

    SelectContactShowAllClickListener(SelectContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.showAll = true;
        adapter.rebuild();
    }
}
