/*
 * Receives the result of the encrypt request started by LibTrashSubscriber. Emitted values are
 * dropped. On completion the parent class handles its part first, then edit mode ends and the
 * screen reloads the presenter's list without the items in owner.collection.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SharePresenter4;
import lorriren.ui.screen.LibPreviewScreen;
import lorriren.util.rx.dialog.WeakToastSubscriber;

import java.util.List;

class LibTrashDoneSubscriber extends WeakToastSubscriber<Object> {
    final LibTrashSubscriber owner;

    LibTrashDoneSubscriber(LibTrashSubscriber subscriber, Context context) {
        super(context);
        owner = subscriber;
    }

    @Override
    public void onCompleted() {
        // Parent onCompleted runs before edit mode exits and the list is trimmed.
        super.onCompleted();
        owner.owner.activity.screen.exitEditMode();
        List<Media> medias = owner.owner.activity.presenter.getMediaList();
        List<Media> mediaList = medias;
        // owner.collection is the list given to the action, so an item with key b removes the
        // first entry keyed b; [a,b,c] becomes [a,c].
        for (Media m : (List<Media>) owner.collection) {
            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i).getKey().equals(m.getKey())) {
                    mediaList.remove(i);
                    break;
                }
            }
        }
        owner.owner.activity.screen.loadMedia(mediaList);
    }

    /**
     * Emitted values are ignored; only onCompleted refreshes the view.
     */
    @Override
    public void onNext(Object o) {

    }
}
