/*
 * Completion step after recovering media: it leaves edit mode and drops the recovered items from
 * the presenter's list before reloading the screen.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SharePresenter4;
import lorriren.ui.screen.LibPreviewScreen;

import java.util.List;

class LibRecoverDoneAction implements rx.functions.Action0 {
    final List mediaList;
    final LibRecoverMediasAction owner;

    LibRecoverDoneAction(LibRecoverMediasAction action, List list) {
        owner = action;
        mediaList = list;
    }

    @Override
    public void call() {
        owner.activity.screen.exitEditMode();
        List<Media> mList = owner.activity.presenter.getMediaList();
        List<Media> medias = mList;
        // Each recovered item removes only the first entry with an equal key and then stops
        // scanning; keys [a,b,a] minus [a] give [b,a].
        for (Media m : (List<Media>) mediaList) {
            for (int i = 0; i < medias.size(); i++) {
                if (medias.get(i).getKey().equals(m.getKey())) {
                    medias.remove(i);
                    break;
                }
            }
        }
        owner.activity.screen.loadMedia(medias);
    }
}
