/*
 * Routes the result of a media selection in the preview. When the selection carries an intent, the
 * media are shared with it at once and edit mode ends. Otherwise a StreamNameDialog is built, and
 * LibPreviewDialogResultAction handles its selection with the same media.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.model.data.Media;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.dialog.StreamNameDialog;
import lorriren.ui.screen.LibPreviewScreen;
import lorriren.util.ShareHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class LibPreviewResultAction implements rx.functions.Action1<Pair<MediaSelectResult, List<Media>>> {
    final LibPreviewActivity activity;
    /**
     * Sharing, the dialog and the Glide manager use hostActivity; the screen is reached through
     * activity.
     */
    final LibPreviewActivity hostActivity;

    LibPreviewResultAction(LibPreviewActivity ac, LibPreviewActivity hostActivity) {
        activity = ac;
        this.hostActivity = hostActivity;
    }

    public void onPairResult(Pair<MediaSelectResult, List<Media>> actionMediaPair) {
        MediaSelectResult action = actionMediaPair.first;

        Collection<Media> collection = actionMediaPair.second;

        if (action.isIntent()) {
            ShareHelper.shareImages(hostActivity, new ArrayList(collection), action.intent);
            activity.screen.exitEditMode();
            return;
        }

        StreamNameDialog dialog = new StreamNameDialog(0L, action, hostActivity, hostActivity.getGlideManager(), true, false);
        // The subscription is attached before show(), so the selection observable already has its
        // subscriber when the dialog opens.
        dialog.getSelectionObservable()
                .subscribe(new LibPreviewDialogResultAction(this, collection));
        dialog.show();
    }

    @Override
    public void call(Pair<MediaSelectResult, List<Media>> pair) {
        onPairResult(pair);
    }
}
