/*
 * Completion step after media are removed from a person: it leaves edit mode and reloads the
 * screen without the selected items.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SharePresenter4;
import lorriren.ui.screen.LibPreviewScreen;

import java.util.List;

class LibRemoveFromPeopleDoneAction implements rx.functions.Action0 {
    final LibRemoveFromPeopleSubscriber owner;

    LibRemoveFromPeopleDoneAction(LibRemoveFromPeopleSubscriber subscriber) {
        owner = subscriber;
    }

    @Override
    public void call() {
        owner.owner.activity.screen.exitEditMode();
        List<Media> medias = owner.owner.activity.presenter.getMediaList();
        List<Media> mediaList = medias;
        // The trim uses originalList, the full selection, not just the cloud items that were sent;
        // for [local, cloudA], both disappear from the screen.
        for (Media m : (List<Media>) owner.originalList) {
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
