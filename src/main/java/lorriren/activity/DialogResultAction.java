/*
 * Acts on the choice made in the stream name dialog that ShareChooserAction opens, keeping the
 * media items that the dialog was opened for.
 */
package lorriren.activity;

import lorriren.model.data.MediaItem;
import lorriren.ui.select.ActionResult;
import lorriren.ui.presenter.SharePresenter3;
import lorriren.ui.screen.StreamPreviewScreen;
import lorriren.util.ShareHelper;

import java.util.ArrayList;
import java.util.Collection;

class DialogResultAction implements rx.functions.Action1 {

    final ShareChooserAction parent;
    final Collection collection;

    DialogResultAction(ShareChooserAction parent, Collection<MediaItem> mediaItems) {
        this.parent = parent;
        this.collection = mediaItems;
    }

    @Override
    public void call(Object o) {
        handleDialogResult((ActionResult) o);
    }

    public void handleDialogResult(ActionResult result) {
        // type 3 is shared through ShareHelper, like an intent choice
        if (result.type == 3) {
            // Edit mode ends right after the images are handed off, without waiting for any
            // result.
            ShareHelper.shareImages(parent.activity, new ArrayList<>(collection), result.data);
            parent.activity.screen.exitEditMode();
        } else {
            // Any other type goes to the presenter with a copy of the items; ShareDoneSubscriber,
            // built with the secondary activity as its context, leaves edit mode on completion.
            parent.activity.presenter
                    .shareWithActivity(result, new ArrayList<>(collection))
                    .subscribe(new ShareDoneSubscriber(this, parent.secondaryActivity));
        }
    }

}
