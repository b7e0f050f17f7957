/*
 * Shows the cloud media count from LibCountOnSubscribe through the screen's showBackupCount, on
 * the main thread.
 */
package lorriren.ui.main;

import lorriren.util.rx.dialog.LoggingSubscriber;

class ReddotCountSubscriber extends LoggingSubscriber<Integer> {

    final MineFragment fragment;

    ReddotCountSubscriber(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Integer unreadCount) {
        this.fragment.screen.showBackupCount(unreadCount);
    }
}
