/*
 * Passes the selected liked media to the presenter's downloadMedias, then resets the screen to
 * view mode right after that call returns.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.presenter.LikesPresenter;
import lorriren.ui.screen.LikedMediasScreen;

import java.util.List;

class LikedMediasRemoveAction implements rx.functions.Action1<List<Media>> {
    final LikedMediasActivity activity;

    LikedMediasRemoveAction(LikedMediasActivity ac) {
        activity = ac;
    }

    public void removeLiked(List<Media> mediaList) {
        activity.presenter.downloadMedias(mediaList);
        activity.screen.resetToView();
    }

    @Override
    public void call(List<Media> list) {
        removeLiked(list);
    }
}
