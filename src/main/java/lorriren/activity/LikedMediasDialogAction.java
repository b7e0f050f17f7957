/*
 * Routes the result of a selection on the liked media screen. The media are cast to MediaItem into
 * a new list. An intent result shares them at once and resets the view. Any other result opens a
 * StreamNameDialog whose choice goes to LikedMediasDialogResultAction with that list.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.ui.BaseGlideActivity;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.dialog.StreamNameDialog;
import lorriren.ui.screen.LikedMediasScreen;
import lorriren.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

class LikedMediasDialogAction implements rx.functions.Action1<Pair<MediaSelectResult, ? extends List<Media>>> {
    final BaseGlideActivity context;
    final LikedMediasActivity activity;

    LikedMediasDialogAction(LikedMediasActivity ac, BaseGlideActivity c) {
        activity = ac;
        context = c;
    }

    public void onPairResult(Pair<MediaSelectResult, ? extends List<Media>> actionMediaPair) {
        MediaSelectResult action = actionMediaPair.first;
        List mediaList = new ArrayList<>();
        // Every element must be a MediaItem, or the cast throws ClassCastException.
        for (Media m: actionMediaPair.second) {
            mediaList.add((MediaItem) m);
        }

        if (action.isIntent()) {
            ShareHelper.shareImages(context, new ArrayList(mediaList), action.intent);
            activity.screen.resetToView();
            return;
        }
        StreamNameDialog dialog = new StreamNameDialog(0L, action, context, context.getGlideManager(), true, false);
        // Here the dialog is shown before its selection observable is subscribed.
        dialog.show();
        dialog.getSelectionObservable().subscribe(new LikedMediasDialogResultAction(this, mediaList));
    }

    @Override
    public void call(Pair<MediaSelectResult, ? extends List<Media>> action) {
        onPairResult(action);
    }
}
