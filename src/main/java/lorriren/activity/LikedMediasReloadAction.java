/*
 * On each signal, reloads the liked media with loadLikes(false) and feeds the result to a loader
 * built by the activity's createMosaicLoader(false).
 */
package lorriren.activity;

import lorriren.ui.presenter.LikesPresenter;

class LikedMediasReloadAction implements rx.functions.Action1<Void> {
    final LikedMediasActivity activity;

    LikedMediasReloadAction(LikedMediasActivity ac) {
        activity = ac;
    }

    public void reloadLiked(Void v) {
        activity.presenter.loadLikes(false)
                .subscribe(activity.createMosaicLoader(false));
    }

    @Override
    public void call(Void unused) {
        reloadLiked(unused);
    }
}
