/*
 * Handles taps on the library's setting-state row by function code. The sync code asks through a
 * Wi-Fi sync dialog, and SettingsRefreshHandler acts on the answer. The clean code records the
 * click and opens cleaning. The dir code syncs folder states and switches tab. A code that matches
 * none of these is ignored.
 */
package lorriren.ui.main;

import android.content.Context;

import rx.functions.Action1;

import lorriren.util.AppNavigator;
import lorriren.util.rx.dialog.RxDialogs;

class SettingStateClickHandler implements Action1 {
    final LibFragment fragment;
    final Context context;

    SettingStateClickHandler(LibFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void call(Object obj) {
        handleSettingState((Integer)obj);
    }

    public void handleSettingState(Integer val) {
        if (val == LibAdapter.SettingStateViewHolder.openSyncFunction) {
            RxDialogs.enableWifiSync(context).subscribe(new SettingsRefreshHandler(this));
        } else  if (val == LibAdapter.SettingStateViewHolder.cleanFunction) {
            // Saving the click time restarts the 14-day wait that StorageWarningHandler checks
            // before offering cleaning again.
            fragment.sessionState.setCleanPromptClickTime(System.currentTimeMillis());
            fragment.screen.setSettingState(LibAdapter.SettingStateViewHolder.cleanFunction);
            AppNavigator.openClean(fragment.getActivity());
        } else if (val == LibAdapter.SettingStateViewHolder.dirFunction) {
            // Marks runnable 4099 and starts the background folder sync, then selects tab 4
            // through the callback.
            fragment.bus.markRunnable(4099);
            fragment.model.syncMediaStates();
            fragment.callback.selectTab(4);
        }
    }
}
