/*
 * Acts on the stream dialog choice for liked media. Type 3 shares the images with the result data
 * and resets the view. Any other type adds the media to streams through the presenter, and
 * LikedMediasDoneSubscriber resets the view afterwards.
 */
package lorriren.activity;

import lorriren.ui.select.ActionResult;
import lorriren.ui.presenter.LikesPresenter;
import lorriren.ui.screen.LikedMediasScreen;
import lorriren.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

class LikedMediasDialogResultAction implements rx.functions.Action1<ActionResult> {
    final List mediaList;
    final LikedMediasDialogAction owner;

    LikedMediasDialogResultAction(LikedMediasDialogAction action, List list) {
        owner = action;
        mediaList = list;
    }

    public void onDialogResult(ActionResult result) {
        if (result.type == 3) {
            ShareHelper.shareImages(owner.activity, new ArrayList(mediaList), result.data);
            owner.activity.screen.resetToView();
            return;
        }
        owner.activity.presenter.addMediasToStreams(result, mediaList)
                .subscribe(new LikedMediasDoneSubscriber(this, owner.context));
    }

    @Override
    public void call(ActionResult result) {
        onDialogResult(result);
    }
}
