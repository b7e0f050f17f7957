/*
 * Applies each search result to the duplicate-cleaning screen. It passes the section list to
 * screen.removeItems and stores the returned setting's key on the activity, so the next search
 * uses that key. It refreshes the screen unless the setting is enabled.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.model.data.Setting;
import lorriren.ui.screen.CleanDuplicateScreen;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class CleanDuplicateSubscriber2 extends LoggingSubscriber<Pair<Setting, List<MosaicSection>>> {
    private final CleanDuplicateLoadCallback parent;

    CleanDuplicateSubscriber2(CleanDuplicateLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Pair<Setting, List<MosaicSection>> group) {
        parent.activity.screen.removeItems(group.second);
        // A null setting leaves fixed false, so the screen refreshes. For example, enabled true
        // skips the refresh.
        boolean fixed = false;
        if (group.first != null) {
            parent.activity.duplicateKey = group.first.key;
            fixed = group.first.enabled;
        }
        if (!fixed) {
            parent.activity.screen.refresh();
        }
    }
}
