/*
 * On confirmation, removes the cloud subset from the person behind a progress dialog and refreshes
 * through LibRemoveFromPeopleDoneAction.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SharePresenter4;
import lorriren.util.rx.dialog.LoggingSubscriber;
import lorriren.util.rx.dialog.ProgressSubscriber;

import java.util.List;

class LibRemoveFromPeopleSubscriber extends LoggingSubscriber<List<Media>> {
    /**
     * Holds only the CloudMedia items; these go to deleteCloudMedia.
     */
    final List mediaList;
    /**
     * Holds the whole selection, which is used to trim the displayed list after completion.
     */
    final List originalList;
    final LibPeopleMediaFilterAction owner;

    LibRemoveFromPeopleSubscriber(LibPeopleMediaFilterAction action, List mList, List list) {
        owner = action;
        mediaList = mList;
        originalList = list;
    }

    @Override
    public void onNext(List<Media> selected) {
        // The emitted list is ignored; the lists fixed at construction decide what is removed.
        ProgressDialog dialog = new ProgressDialog(owner.context);
        dialog.show();

        owner.activity.presenter.deleteCloudMedia(mediaList).subscribe(new ProgressSubscriber(owner.context, dialog)
                .setSuccessMessage(R.string.remove_media_from_people_success)
                .setErrorMessage(R.string.remove_media_from_people_fail)
                .setCompleteAction(new LibRemoveFromPeopleDoneAction(this)));
    }
}
