/*
 * Toolbar menu handler in which only the done item passes the adapter's selected items to the
 * presenter's finishWithSelection.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import lorriren.ui.presenter.MediaPickResultPresenter;

class PickDoneMenuListener implements Toolbar.OnMenuItemClickListener {

    final MediaPickResultPresenter presenter;
    final PickScreen source;

    PickDoneMenuListener(PickScreen pickScreen, MediaPickResultPresenter result) {
        this.source = pickScreen;
        this.presenter = result;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            this.presenter.finishWithSelection(this.source.adapter.getSelectedItems());
        }
        // Returns true for every item, so clicks on items other than done are also reported as
        // consumed while doing nothing.
        return true;
    }
}
