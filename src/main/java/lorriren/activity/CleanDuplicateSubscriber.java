/*
 * Receives a setting paired with mosaic sections and pushes them to the activity's screen,
 * possibly followed by a refresh; nothing happens once the screen is null.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.model.data.Setting;
import lorriren.ui.screen.CleanDuplicateScreen;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.ArrayList;
import java.util.List;

class CleanDuplicateSubscriber extends LoggingSubscriber<Pair<Setting, List<MosaicSection>>> {
    final CleanDuplicateActivity activity;

    CleanDuplicateSubscriber(CleanDuplicateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Pair<Setting, List<MosaicSection>> result) {
        if (activity.screen != null) {
            // The section count is the fallback value and a present setting replaces it with its
            // priority, so three sections with no setting pass 3.
            int curVersion = result.second.size();
            if (result.first != null) {
                curVersion = result.first.priority;
            }
            activity.screen.showSections(result.second, curVersion, true);
            // A refresh follows unless the setting exists and is enabled; a null setting always
            // leads to refresh().
            boolean showed = false;
            if (result.first != null) {
                activity.duplicateKey = result.first.key;
                showed = result.first.enabled;
            }
            if (!showed) {
                activity.screen.refresh();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (activity.screen != null) {
            // On failure the screen still gets an empty section list with value 0.
            activity.screen.showSections(new ArrayList<>(), 0, true);
        }
    }
}
