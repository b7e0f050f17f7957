/*
 * Acts on an action result for a set of selected directory preview items. Type 3 shares the items
 * as images, and any other type exports them to the library through the presenter. Both paths end
 * edit mode: sharing ends it at once, and the export path ends it when the chain completes.
 */
package lorriren.activity;

import lorriren.ui.BaseGlideActivity;
import lorriren.ui.presenter.LocalDirPresenter;
import lorriren.ui.screen.DirPreviewScreen;
import lorriren.ui.select.ActionResult;
import lorriren.util.ShareHelper;

import java.util.ArrayList;
import java.util.Collection;

class DirPreviewActionSubscriber implements rx.functions.Action1 {
    final DirPreviewMoveHandler owner;
    /**
     * Each path passes a new ArrayList built from this collection, so later changes to the
     * collection do not alter the list already in use.
     */
    final Collection items;
    final BaseGlideActivity screen;

    DirPreviewActionSubscriber(DirPreviewMoveHandler handler, Collection collection, BaseGlideActivity activity) {
        this.owner = handler;
        this.items = collection;
        this.screen = activity;
    }

    @Override
    public void call(Object o) {
        handleAction((ActionResult) o);
    }

    public void handleAction(ActionResult action) {
        if (action.type == 3) {
            ShareHelper.shareImages(this.owner.activity, new ArrayList(this.items), action.data);
            this.owner.activity.screen.exitEditMode();
            return;
        }
        // Edit mode is ended only by the onCompleted of DirPreviewRefreshSubscriber2, so it stays
        // on until the export chain completes.
        this.owner.activity.presenter.exportMediaToLib(this.screen, action, new ArrayList(this.items)).subscribe(new DirPreviewRefreshSubscriber2(this));
    }
}
