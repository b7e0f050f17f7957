/*
 * Receives a pair whose first element is a MediaStats. When its conditions hold, it updates the
 * clean setting row with the formatted total size.
 */
package lorriren.ui.main;

import android.support.v4.util.Pair;

import rx.functions.Action1;

import lorriren.action.MediaStats;
import solid.e.FileOps;

class StorageWarningHandler implements Action1 {
    final LibFragment fragment;

    StorageWarningHandler(LibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object stats) {
        handleStorage((Pair) stats);
    }

    public void handleStorage(Pair stats) {
        MediaStats obj = (MediaStats)stats.first;
        // 14 days in milliseconds: 14*24*60*60*1000 = 1,209,600,000. The L suffix makes the
        // product a long.
        long gapThreshold = 14 * 24 * 60 * 60 * 1000L;
        // Both conditions must hold. The total must exceed 500 MiB (524,288,000 bytes), and more
        // than 14 days must have passed since the last clean-prompt click. Otherwise the row is
        // left unchanged.
        if (obj.totalSize > 500 * 1024 * 1024 &&  fragment.sessionState.getCleanPromptClickTime() + gapThreshold < System.currentTimeMillis()) {
            fragment.screen.updateSettingItem(LibAdapter.SettingStateViewHolder.cleanFunction, FileOps.formatSize(obj.totalSize));
        }
    }
}
