/*
 * Receives media statistics from MinePresenter.createStatsObservable and shows them through the
 * screen's showLocalCleanInfo; errors are left to LoggingSubscriber.
 */
package lorriren.ui.main;

import lorriren.action.MediaStats;
import lorriren.util.rx.dialog.LoggingSubscriber;

class ProfileStatSubscriber extends LoggingSubscriber<MediaStats> {
    private final MineFragment fragment;

    ProfileStatSubscriber(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(MediaStats mediaStats) {
        this.fragment.screen.showLocalCleanInfo(mediaStats);
    }
}
