/*
 * Refreshes the preview after the decrypt request completes: it leaves edit mode and reloads the
 * presenter's list minus the handled items.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SharePresenter4;
import lorriren.ui.screen.LibPreviewScreen;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;

import java.util.List;

/**
 * Extends IgnoreErrorSubscriber; only onCompleted is overridden, and it refreshes the view.
 */
class LibRemoveMediasDoneAction extends IgnoreErrorSubscriber<Object> {
    final LibRemoveMediasSubscriber owner;

    LibRemoveMediasDoneAction(LibRemoveMediasSubscriber subscriber) {
        owner = subscriber;
    }

    @Override
    public void onCompleted() {
        owner.owner.activity.screen.exitEditMode();
        List<Media> medias = owner.owner.activity.presenter.getMediaList();
        List<Media> mediaList = medias;
        // The trim uses owner.mediaList, the list from the action, not the collection emitted by
        // the confirm dialog; each item removes at most the first entry with an equal key.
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
