package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SharePresenter4;
import lorriren.ui.screen.LibPreviewScreen;

import java.util.List;

/**
 * Completion step after a delete: it leaves edit mode and redraws the screen without the deleted
 * items.
 */
class LibDeleteDoneAction implements rx.functions.Action0 {
    final LibDeleteSubscriber owner;

    LibDeleteDoneAction(LibDeleteSubscriber subscriber) {
        owner = subscriber;
    }

    @Override
    public void call() {
        // If the activity's presenter or screen is null, it returns before touching anything.
        if (owner.owner.activity.presenter == null || owner.owner.activity.screen == null) {
            return;
        }
        owner.owner.activity.screen.exitEditMode();
        List<Media> medias = owner.owner.activity.presenter.getMediaList();
        // Each deleted item removes at most one entry with an equal key from the presenter's list,
        // which is edited in place; keys [a,b,c] minus deleted [b] leave [a,c].
        for (Media m : (List<Media>) owner.mediaList) {
            for (int i = 0; i < medias.size(); i++) {
                if (medias.get(i).getKey().equals(m.getKey())) {
                    medias.remove(i);
                    break;
                }
            }
        }
        owner.owner.activity.screen.loadMedia(medias);
    }
}
