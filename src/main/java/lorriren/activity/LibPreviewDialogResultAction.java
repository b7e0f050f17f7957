/*
 * Acts on the choice made in the stream dialog for the selected media. A result of type 3 shares
 * the images directly with its data and leaves edit mode. Any other type goes to the presenter's
 * shareMediaItems, and LibPreviewRefreshSubscriber leaves edit mode when that completes.
 */
package lorriren.activity;

import lorriren.ui.select.ActionResult;
import lorriren.ui.presenter.SharePresenter4;
import lorriren.ui.screen.LibPreviewScreen;
import lorriren.util.ShareHelper;

import java.util.ArrayList;
import java.util.Collection;

class LibPreviewDialogResultAction implements rx.functions.Action1<ActionResult> {
    final Collection mediaCollection;
    final LibPreviewResultAction owner;

    LibPreviewDialogResultAction(LibPreviewResultAction action, Collection collection) {
        owner = action;
        mediaCollection = collection;
    }

    public void onDialogResult(ActionResult result) {
        if (result.type == 3) {
            // Each path passes on a new ArrayList copy of the collection.
            ShareHelper.shareImages(owner.activity, new ArrayList(mediaCollection), result.data);
            owner.activity.screen.exitEditMode();
            return;
        }
        owner.activity.presenter.shareMediaItems(owner.hostActivity, result, new ArrayList(mediaCollection)
        )
                .subscribe(new LibPreviewRefreshSubscriber(this));
    }

    @Override
    public void call(ActionResult result) {
        onDialogResult(result);
    }
}
