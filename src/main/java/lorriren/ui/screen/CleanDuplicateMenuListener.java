package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class CleanDuplicateMenuListener implements Toolbar.OnMenuItemClickListener {

    final CleanDuplicateScreen source;

    CleanDuplicateMenuListener(CleanDuplicateScreen cleanDuplicateScreen) {
        this.source = cleanDuplicateScreen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Smart filter passes true to updateFilterMenu and manual filter passes false; unmatched
        // items return false so other handlers may run.
        if (item.getItemId() == R.id.action_smart_filter) {
            this.source.adapter.isPickMode();
            this.source.updateFilterMenu(true);
            return true;
        }

        if (item.getItemId() == R.id.action_manual_filter) {
            this.source.adapter.clearSelection2();
            this.source.updateFilterMenu(false);
            return true;
        }

        return false;
    }
}
