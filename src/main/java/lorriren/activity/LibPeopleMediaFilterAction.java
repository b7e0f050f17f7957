/*
 * Starts removal of the selected media from a person. It keeps only the cloud items, asks for
 * confirmation that names the presenter's person, and passes both lists on to
 * LibRemoveFromPeopleSubscriber.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.Media;
import lorriren.ui.presenter.SharePresenter4;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.ArrayList;
import java.util.List;

class LibPeopleMediaFilterAction implements rx.functions.Action1<List<Media>> {
    final LibPreviewActivity activity;
    final Context context;

    LibPeopleMediaFilterAction(LibPreviewActivity ac, Context c) {
        activity = ac;
        context = c;
    }

    public void onPeopleMedias(List<Media> mediaList) {
        // For [local, cloudA, cloudB] this keeps [cloudA, cloudB]; the full list still goes along
        // so the later refresh drops every selected item.
        List<Media> cloudMediaList = new ArrayList<>();
        for (Media m : mediaList) {
            if (m instanceof CloudMedia) {
                cloudMediaList.add((CloudMedia) m);
            }
        }

        RxDialogs.confirmRemoveFromPeople(context, cloudMediaList, activity.presenter.getPerson()).subscribe(new LibRemoveFromPeopleSubscriber(this, cloudMediaList, mediaList));
    }

    @Override
    public void call(List<Media> mList) {
        onPeopleMedias(mList);
    }
}
