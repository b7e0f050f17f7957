/*
 * Acts on the target picked in the stream name dialog for the checked items. A result of type 3
 * shares them externally with result.data and clears the selection. Any other type adds copies of
 * them to a stream through the presenter.
 */
package lorriren.activity;

import lorriren.model.data.MediaItem;
import lorriren.ui.select.ActionResult;
import lorriren.ui.presenter.StreamPresenter2;
import lorriren.ui.screen.StreamScreen;
import lorriren.util.ShareHelper;

import java.util.ArrayList;
import java.util.Collection;

class ShareTargetCallback implements rx.functions.Action1<ActionResult> {
    final ShareCheckCallback parent;
    private final Collection<MediaItem> items;

    ShareTargetCallback(ShareCheckCallback parent, Collection<MediaItem> items) {
        this.parent = parent;
        this.items = items;
    }

    public void onResult(ActionResult result) {
        if (result.type == 3) {
            ShareHelper.shareImages(parent.activity, new ArrayList<>(items), result.data);
            parent.activity.screen.cancelSelect();
        } else {
            StreamPresenter2 presenter2 = parent.activity.presenter;
            // Selection is cleared only when ShareCompleteSubscriber sees completion, using the
            // Context kept on ShareCheckCallback.
            presenter2.addMediaToStream(result, new ArrayList<>(items)).subscribe(new ShareCompleteSubscriber(this, parent.context));
        }
    }

    @Override
    public void call(ActionResult result) {
        onResult(result);
    }
}
