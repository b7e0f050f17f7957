/*
 * Emits the region labels of the presenter's person, building the shared cache from the API on
 * first use and afterwards reading only from it.
 */
package lorriren.ui.presenter;

import android.support.v4.util.ArrayMap;

import rx.Observable;

import lorriren.model.data.RegionLabel;
import lorriren.model.ex.api.data.NRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LoadRegionsAction implements Observable.OnSubscribe {
    final FaceRegionPresenter owner;

    LoadRegionsAction(FaceRegionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        emitRegions((rx.Subscriber) o);
    }

    public void emitRegions(rx.Subscriber<? super List<RegionLabel>> subscriber) {
        // The cache is filled once; later calls, including those after a save removed ids, read
        // the trimmed cache without calling the API.
        if (owner.regionCache == null) {
            owner.regionCache = new ArrayMap<>();
            // A streamId of 0 leaves the cache empty, so an empty list is emitted.
            if (owner.streamId != 0) {
                for (NRegion nRegion : owner.api.listPeopleRegions(owner.streamId).data) {
                    RegionLabel region = nRegion.toRegion();
                    // Only regions with selected set are cached, keyed by id, so a duplicate id
                    // keeps the last one.
                    if (region.selected) {
                        owner.regionCache.put(region.id, region);
                    }
                }
            }
        }
        // At most 90 cached regions are emitted.
        List<RegionLabel> faces = new ArrayList<>();
        int i = 0;
        for (Map.Entry<Long, RegionLabel> entry : owner.regionCache.entrySet()) {
            faces.add(entry.getValue());
            i++;
            // The check follows the add, so 150 cached regions give exactly 90 items and 40 give
            // all 40.
            if (i >= 90) {
                break;
            }
        }
        subscriber.onNext(faces);
        subscriber.onCompleted();
    }
}
