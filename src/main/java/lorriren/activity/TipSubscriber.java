/*
 * For each Option the presenter reports valid, shows the upgrade dialog with no lifecycle check,
 * then sets the presenter's privacy flag to false; invalid Options are ignored.
 */
package lorriren.activity;

import lorriren.model.data.Option;
import lorriren.util.rx.dialog.LoggingSubscriber;

class TipSubscriber extends LoggingSubscriber<Option> {
    final MainActivity activity;

    TipSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Option media) {
        if (activity.mainPresenter.isHintValid(media)) {
            activity.showUpgradeDialog(media);
            activity.mainPresenter.setPrivacyFlag(false);
        }
    }
}
