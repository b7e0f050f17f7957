/*
 * Final step of exporting selected media from the directory screen, reacting to the action chosen
 * in the stream name dialog. A result of type 3 shares the items through ShareHelper with the
 * result data and returns the screen to view mode at once. Any other type asks the presenter to
 * export them, and DirMoveSubscriber returns the screen to view mode when that completes.
 */
package lorriren.activity;

import lorriren.ui.BaseGlideActivity;
import lorriren.ui.presenter.AlbumPresenter;
import lorriren.ui.screen.DirScreen;
import lorriren.ui.select.ActionResult;
import lorriren.util.ShareHelper;

import java.util.ArrayList;
import java.util.Collection;

import rx.functions.Action1;

class DirMoveChoiceHandler implements Action1<ActionResult> {

    final DirMoveHandler parent;
    final Collection items;
    /**
     * Context passed to the export; it is the same activity DirMoveHandler used to build the
     * dialog.
     */
    final BaseGlideActivity activity;

    DirMoveChoiceHandler(DirMoveHandler parent, Collection items, BaseGlideActivity activity) {
        this.parent = parent;
        this.items = items;
        this.activity = activity;
    }

    @Override public void call(ActionResult result) {
        handleMoveResult(result);
    }


    public void handleMoveResult(ActionResult result) {
        if (result.type == 3) {
            ShareHelper.shareImages(parent.activity, new ArrayList(items), result.data);
            parent.activity.screen.exitToViewMode();
        } else {
            parent.activity.presenter
                    .exportMedia(activity, result, new ArrayList(items))
                    .subscribe(new DirMoveSubscriber(this));
        }
    }
}
