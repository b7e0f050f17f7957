/*
 * Handles a share request once the target choice and the checked media are both loaded. An intent
 * target sends the items straight to ShareHelper and clears the selection. Any other target opens
 * a StreamNameDialog, whose selection goes to ShareTargetCallback together with the checked items.
 */
package lorriren.activity;

import android.content.Context;
import android.support.v4.util.Pair;

import lorriren.model.data.MediaItem;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.dialog.StreamNameDialog;
import lorriren.ui.screen.StreamScreen;
import lorriren.util.ShareHelper;

import java.util.ArrayList;
import java.util.Collection;

class ShareCheckCallback implements rx.functions.Action1<Pair<MediaSelectResult, ? extends Collection<MediaItem>>> {
    /**
     * Package-visible, like context, so that ShareTargetCallback and ShareCompleteSubscriber can
     * reach them. host is the activity used for sharing and for building the dialog.
     */
    final StreamActivity activity;
    private final StreamActivity host;
    final Context context;

    ShareCheckCallback(StreamActivity activity, StreamActivity host, Context context) {
        this.activity = activity;
        this.host = host;
        this.context = context;
    }

    public void onSharePairLoaded(Pair<MediaSelectResult, ? extends Collection<MediaItem>> result) {
        final MediaSelectResult select = result.first;
        final Collection<MediaItem> checked = result.second;
        if (select.isIntent()) {
            ShareHelper.shareImages(host, new ArrayList<>(checked), select.intent);
            // In this branch the selection is cleared right after handing off the intent. In the
            // dialog branch, clearing happens later, in ShareTargetCallback or
            // ShareCompleteSubscriber.
            activity.screen.cancelSelect();
        } else {
            StreamNameDialog nameDialog =
                    new StreamNameDialog(0, select, host, host.getGlideManager(), true, false);
            nameDialog.getSelectionObservable().subscribe(new ShareTargetCallback(this, checked));
            nameDialog.show();
        }
    }

    @Override
    public void call(Pair<MediaSelectResult, ? extends Collection<MediaItem>> mediaSelectResultCollectionPair) {
        onSharePairLoaded(mediaSelectResultCollectionPair);
    }
}
