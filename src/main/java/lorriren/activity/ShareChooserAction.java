/*
 * Handles the share target picked for a set of media items. An intent choice shares the images
 * directly and leaves edit mode, while any other choice opens a StreamNameDialog whose selection
 * goes to DialogResultAction together with the same items.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.model.data.MediaItem;
import lorriren.ui.dialog.StreamNameDialog;
import lorriren.ui.screen.StreamPreviewScreen;
import lorriren.ui.select.MediaSelectResult;
import lorriren.util.ShareHelper;

import java.util.ArrayList;
import java.util.Collection;

class ShareChooserAction implements rx.functions.Action1 {
    final StreamPreviewActivity activity;
    /**
     * Supplies the dialog's context and glide manager, and later serves as the toast context for
     * ShareDoneSubscriber.
     */
    final StreamPreviewActivity secondaryActivity;

    ShareChooserAction(StreamPreviewActivity activity, StreamPreviewActivity secondaryActivity) {
        this.activity = activity;
        this.secondaryActivity = secondaryActivity;
    }

    @Override
    public void call(Object o) {
        handleShareChoice((Pair<MediaSelectResult, ? extends Collection<MediaItem>>) o);
    }

    public void handleShareChoice(Pair<MediaSelectResult, ? extends Collection<MediaItem>> pair) {
        // pair.first holds the chosen share target and pair.second the items to share.
        MediaSelectResult result = pair.first;
        Collection<MediaItem> mediaItems = pair.second;
        if (result.isIntent()) {
            ShareHelper.shareImages(activity, new ArrayList<>(mediaItems), result.intent);
            activity.screen.exitEditMode();
        } else {
            StreamNameDialog dialog = new StreamNameDialog(0L, result, secondaryActivity,
                    secondaryActivity.getGlideManager(), true, false);
            // The selection is handled by a new DialogResultAction that keeps these items, so the
            // dialog's result can be applied to them later.
            dialog.getSelectionObservable()
                    .subscribe(new DialogResultAction(this, mediaItems));
            dialog.show();
        }
    }

}
