/*
 * Sends corrected region ids for the presenter's person to the API in one call, then, if regions
 * were loaded earlier, drops the saved ids from the cache and lowers the person's unconfirmed
 * count.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.data.Person;
import lorriren.model.ex.api.RegionCorrectionBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class SaveRegionSelectionTask implements Observable.OnSubscribe {
    final FaceRegionPresenter owner;
    final Map selection;

    SaveRegionSelectionTask(FaceRegionPresenter owner, Map selection) {
        this.owner = owner;
        this.selection = selection;
    }

    @Override
    public void call(Object o) {
        saveSelection((rx.Subscriber) o);
    }

    public void saveSelection(rx.Subscriber<? super Void> subscriber) {
        List<Long> hided = new ArrayList<>();
        List<Long> shown = new ArrayList<>();
        for (Map.Entry<Long, Boolean> entry : (Set<Map.Entry<Long, Boolean>>) selection.entrySet()) {
            // The identity check puts autoboxed true values in hided; false and null values go to
            // shown.
            if (entry.getValue() == Boolean.TRUE) {
                hided.add(entry.getKey());
            } else {
                shown.add(entry.getKey());
            }
        }
        // Both lists are sent together, even when one of them is empty.
        owner.api.replacePeopleRegions(owner.streamId, new RegionCorrectionBody(hided, shown));
        // A null cache means loadRegions never ran, so there is nothing local to trim.
        if (owner.regionCache != null) {
            for (long id : (Set<Long>) selection.keySet()) {
                owner.regionCache.remove(id);
            }
            Person cluster = owner.getAlbum();
            // The count falls by the number of saved ids and is floored at zero: 3 unconfirmed and
            // 5 saved gives -2, stored as 0.
            cluster.unconfirmRegion -= selection.size();
            if (cluster.unconfirmRegion < 0) {
                cluster.unconfirmRegion = 0;
            }
            owner.libDao.updatePerson(cluster);
        }
        subscriber.onNext((Void) null);
        subscriber.onCompleted();
    }
}
