/*
 * Completion step after media are removed from a face: it leaves edit mode, strips the removed
 * items from the presenter's list and reloads the screen with that list.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SharePresenter4;
import lorriren.ui.screen.LibPreviewScreen;

import java.util.List;

class LibRemoveFromFaceDoneAction implements rx.functions.Action0 {
    final LibRemoveFromFaceSubscriber owner;

    LibRemoveFromFaceDoneAction(LibRemoveFromFaceSubscriber subscriber) {
        owner = subscriber;
    }

    @Override
    public void call() {
        owner.owner.activity.screen.exitEditMode();
        List<Media> medias = owner.owner.activity.presenter.getMediaList();
        List<Media> mediaList = medias;
        // Matching is by key, with one removal per item; an item whose key is absent leaves the
        // list as it was.
        for (Media m : (List<Media>) owner.mediaList) {
            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i).getKey().equals(m.getKey())) {
                    mediaList.remove(i);
                    break;
                }
            }
        }
        owner.owner.activity.screen.loadMedia(mediaList);
    }
}
