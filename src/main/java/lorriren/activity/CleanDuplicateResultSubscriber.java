/*
 * Handles a chosen list of duplicate media. It first logs an analytics event: the flag set at
 * construction picks the per-section event over the clean-all event. It then shows a recycle
 * confirmation for the list. A confirmed result goes to SecretMediaProgressSubscriber, together
 * with the same list.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.model.data.Media;
import lorriren.ui.screen.CleanDuplicateScreen;
import lorriren.util.analytics.Analytics;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.List;

class CleanDuplicateResultSubscriber implements rx.functions.Action1 {
    final Context context;
    final boolean flag;
    final CleanDuplicateActivity activity;

    CleanDuplicateResultSubscriber(CleanDuplicateActivity activity, boolean flag, Context context) {
        this.activity = activity;
        this.flag = flag;
        this.context = context;
    }

    @Override
    public void call(Object data) {
        handleDuplicates((List<Media>) data);
    }

    public void handleDuplicates(List<Media> list) {
        // Both events get the list size and true when the screen is not in manual mode. For
        // example, 4 items in manual mode with the flag set give onSamePhotoCleanSection(4,
        // false).
        if (flag) {
            Analytics.onSamePhotoCleanSection(
                    list.size(),
                    !activity.screen.isManualMode());
        } else {
            Analytics.onSamePhotoCleanAll(
                    list.size(),
                    !activity.screen.isManualMode());
        }

        // The original list is handed on with the subscriber, because the progress step passes
        // this list, not the confirmed result, to the presenter.
        RxDialogs.confirmRecycle(context, list)
                .subscribe(new SecretMediaProgressSubscriber(this, list));
    }
}
