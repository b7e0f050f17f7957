/*
 * Performs the cleanup once the user confirms. It deletes items from the activity's lists, adds
 * the freed size to the running release total kept in session state, zeroes the size counters and
 * refreshes the views. It then shows a toast and posts a free-space flag through the activity's
 * clean API.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.action.ApiRequests;
import lorriren.util.analytics.Analytics;
import solid.e.FileOps;
import solid.e.ToastUtils;

class CleanCompleteAction implements rx.functions.Action1<Void> {
    final CleanClickListener click;

    CleanCompleteAction(CleanClickListener click) {
        this.click = click;
    }

    @Override
    public void call(Void data) {
        onCleanComplete(data);
    }

    public void onCleanComplete(Void data) {
        // Recent items are deleted only when the keep box is unchecked; old items are deleted in
        // every case.
        if (!click.activity.keepChecked) {
            click.activity.deleteItems(click.activity.recentItems);
        }
        click.activity.deleteItems(click.activity.oldItems);
        Analytics.onReleaseClick();
        long oldSize = click.activity.sessionState.getCleanReleaseHistory();
        long newSize;
        // The freed size follows the same flag: with keep checked only the cleanable size counts,
        // otherwise the whole total does. For example, a history of 100 plus a total of 40 stores
        // 140, and the toast shows 40.
        if (click.activity.keepChecked) {
            newSize = click.activity.calculateCleanableSize();
        } else {
            newSize = click.activity.cleanSizeInfo.totalSize;
        }
        click.activity.sessionState.setCleanReleaseHistory(oldSize + newSize);
        click.activity.showReleaseSize(oldSize + newSize);
        // The counters are zeroed only after totalSize has been read above, so moving these lines
        // earlier would record 0.
        click.activity.cleanSizeInfo.totalSize = 0;
        click.activity.cleanSizeInfo.photoCount = 0;
        click.activity.cleanSizeInfo.videoCount = 0;
        click.activity.updateViews();
        ToastUtils.showLongToast(click.activity.context,
                click.activity.context.getString(R.string.clean_toast,
                        FileOps.formatSize(newSize)));
        ApiRequests.postFreeSpaceFlag(click.activity.cleanApi);
    }
}
