/*
 * Takes a loaded pair of cleanup statistics and a local media list and pushes both into
 * CleanActivity.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.action.MediaStats;
import lorriren.model.data.LocalMedia;

import java.util.List;

class CleanDataAction implements rx.functions.Action1 {
    final CleanActivity activity;

    CleanDataAction(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o1) {
        onCleanDataLoaded((Pair<MediaStats, List<LocalMedia>>) o1);
    }

    /**
     * The order is fixed: cleanSizeInfo is set first, then the list is split by date, then the
     * views are updated, and cleanup is applied last.
     */
    public void onCleanDataLoaded(Pair<MediaStats, List<LocalMedia>> data) {
        this.activity.cleanSizeInfo = data.first;
        List<LocalMedia> localMedias = data.second;
        this.activity.splitByDate(localMedias);
        this.activity.updateViews();
        this.activity.applyCleanup();
    }
}
