/*
 * Shows the emitted region labels on the label screen, and when none are left, marks the faces
 * confirmed and closes the screen.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.model.data.RegionLabel;
import lorriren.ui.presenter.FaceRegionPresenter;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class RegionLabelSubscriber extends LoggingSubscriber<List<RegionLabel>> {

    final PeopleRegionLabelActivity activity;

    RegionLabelSubscriber(PeopleRegionLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<RegionLabel> regionLabels) {
        activity.screen.setRegions(regionLabels);
        // With an empty list, the album's unconfirmRegion is set to 0 and faceConfirmed to true
        // before going back, and then a toast shows the no_unconfirm_photo message.
        if (regionLabels.size() == 0) {
            activity.faceConfirmed = true;
            activity.presenter.getAlbum().unconfirmRegion = 0;
            activity.onBackPressed();
            solid.e.ToastUtils.showToast(activity, R.string.no_unconfirm_photo);
        }
    }
}
