/*
 * On confirmation, shows a progress dialog and sends the stored list to the presenter's
 * deleteMixedMedia, reports success or failure, and refreshes through LibRemoveFromFaceDoneAction.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SharePresenter4;
import lorriren.util.rx.dialog.LoggingSubscriber;
import lorriren.util.rx.dialog.ProgressSubscriber;

import java.util.List;

class LibRemoveFromFaceSubscriber extends LoggingSubscriber<List<Media>> {
    final List mediaList;
    final LibRemoveFromFaceAction owner;

    LibRemoveFromFaceSubscriber(LibRemoveFromFaceAction action, List list) {
        owner = action;
        mediaList = list;
    }

    @Override
    public void onNext(List<Media> selected) {
        // The selected list emitted by the dialog is not used; mediaList from the constructor is
        // what gets removed.
        ProgressDialog dialog = new ProgressDialog(owner.context);
        dialog.show();

        owner.activity.presenter.deleteMixedMedia(mediaList).subscribe(new ProgressSubscriber(owner.context, dialog)
                .setSuccessMessage(R.string.remove_media_from_people_success)
                .setErrorMessage(R.string.remove_media_from_people_fail)
                .setCompleteAction(new LibRemoveFromFaceDoneAction(this)));
    }
}
