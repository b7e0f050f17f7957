/*
 * Splits a region selection map by value and sends each non-empty id list to hidePeopleClusters
 * with its own flag, then calls signalAlbumChange and emits one null item.
 */
package lorriren.ui.presenter;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class RegionSelectionTask implements Observable.OnSubscribe {
    final ApplyRegionSelectionAction owner;
    final Map selection;

    RegionSelectionTask(ApplyRegionSelectionAction owner, Map selection) {
        this.owner = owner;
        this.selection = selection;
    }

    @Override
    public void call(Object o) {
        commitRegionSelection((rx.Subscriber) o);
    }

    public void commitRegionSelection(rx.Subscriber<? super Void> subscriber) {
        List<Long> hided = new ArrayList<>();
        List<Long> shown = new ArrayList<>();
        for (Map.Entry<Long, Boolean> entry : (Set<Map.Entry<Long, Boolean>>) selection.entrySet()) {
            // True means flag 0, false flag 1: {3=false, 9=true} calls hidePeopleClusters([9], 0)
            // then hidePeopleClusters([3], 1); a null value fails on unboxing.
            if (entry.getValue()) {
                hided.add(entry.getKey());
            } else {
                shown.add(entry.getKey());
            }
        }
        if (hided.size() > 0) {
            owner.owner.api.hidePeopleClusters(hided, 0);
        }
        if (shown.size() > 0) {
            owner.owner.api.hidePeopleClusters(shown, 1);
        }
        // Reached even for an empty map, which makes no API calls.
        owner.owner.libDao.signalAlbumChange();
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
