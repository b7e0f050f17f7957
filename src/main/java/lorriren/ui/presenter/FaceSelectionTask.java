/*
 * Splits a face selection map into two id lists by value, sends each non-empty list to hidePeople
 * with its own flag, then calls signalAlbumChange on the repository and emits one null item.
 */
package lorriren.ui.presenter;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class FaceSelectionTask implements Observable.OnSubscribe {
    final ApplyFaceSelectionAction owner;
    final Map selection;

    FaceSelectionTask(ApplyFaceSelectionAction owner, Map selection) {
        this.owner = owner;
        this.selection = selection;
    }

    @Override
    public void call(Object o) {
        applySelection((rx.Subscriber) o);
    }

    public void applySelection(rx.Subscriber<? super Void> subscriber) {
        List<Long> hided = new ArrayList<>();
        List<Long> shown = new ArrayList<>();
        for (Map.Entry<Long, Boolean> entry : (Set<Map.Entry<Long, Boolean>>) selection.entrySet()) {
            // True values are sent with flag 0, false ones with flag 1: {5=true, 7=false} gives
            // hidePeople([5], 0) then hidePeople([7], 1). A null value fails on unboxing here.
            if (entry.getValue()) {
                hided.add(entry.getKey());
            } else {
                shown.add(entry.getKey());
            }
        }
        // An empty list makes no API call; an empty map still signals the change and completes.
        if (hided.size() > 0) {
            owner.owner.api.hidePeople(hided, 0);
        }
        if (shown.size() > 0) {
            owner.owner.api.hidePeople(shown, 1);
        }
        owner.owner.libDao.signalAlbumChange();
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
