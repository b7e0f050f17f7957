/*
 * First step after the user picks a target for photos selected on the preview screen; the pair
 * carries the choice and the photos. An intent choice shares the photos directly and leaves edit
 * mode. Any other choice opens a StreamNameDialog and hands its selection stream, with the photos
 * and the activity as context, to DirPreviewActionSubscriber. It mirrors DirMoveHandler but ends
 * edit mode rather than returning to view mode.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.model.data.LocalMedia;
import lorriren.ui.BaseGlideActivity;
import lorriren.ui.dialog.StreamNameDialog;
import lorriren.ui.screen.DirPreviewScreen;
import lorriren.ui.select.MediaSelectResult;
import lorriren.util.ShareHelper;

import java.util.ArrayList;
import java.util.Collection;

import rx.functions.Action1;

class DirPreviewMoveHandler implements Action1<Pair<MediaSelectResult, ? extends Collection<LocalMedia>>> {

    final DirPreviewActivity activity;

    DirPreviewMoveHandler(DirPreviewActivity dirPreviewActivity) {
        this.activity = dirPreviewActivity;
    }

    @Override
    public void call(Pair<MediaSelectResult, ? extends Collection<LocalMedia>> result) {
        handlePreviewMoveChoice(result);
    }


    public void handlePreviewMoveChoice(Pair<MediaSelectResult, ? extends Collection<LocalMedia>> result) {
        MediaSelectResult choice = result.first;
        Collection<LocalMedia> medias = result.second;
        if (choice.isIntent()) {
            ShareHelper.shareImages(activity, new ArrayList(medias), choice.intent);
            activity.screen.exitEditMode();
        } else {
            BaseGlideActivity context = activity;
            StreamNameDialog dialog = new StreamNameDialog(0, choice, context, context.getGlideManager(), true, false);
            // The subscription is made before the dialog is shown, so the handler is attached by
            // the time the dialog appears.
            dialog.getSelectionObservable().subscribe(new DirPreviewActionSubscriber(this, medias, context));
            dialog.show();
        }
    }
}
