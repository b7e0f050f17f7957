/*
 * Backs the sync setup screen. It reads and sets the session's init phase, loads media-store
 * totals on IO with delivery on the main thread, exposes the sync helper's count and total
 * streams, and switches auto backup on or off through the API. observeSyncStats runs
 * DirCountOnSubscribe, which sets the phase to 1 itself.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.app.StreamSpirit;
import lorriren.model.SessionState;
import lorriren.model.UserSettings;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.util.AppNavigator;

public final class SyncPresenter2 {
    final Activity activity;
    /**
     * Package-private because DirCountOnSubscribe writes the init phase through it.
     */
    final SessionState sessionState;
    private final UserSettings appState;
    private final StreamSpirit syncSpirit;
    private final LorrirenApi apiService;

    public SyncPresenter2(@NonNull Activity activity) {
        this.activity = activity;
        appState = (UserSettings) App.getInstance().getBean("app_state");
        sessionState = (SessionState) App.getInstance().getBean("session_state");
        syncSpirit = (StreamSpirit) App.getInstance().getBean("sync_spirit");
        apiService = (LorrirenApi) App.getInstance().getBean("api");
    }

    public int getSyncState() {
        return sessionState.getInitPhase();
    }

    public void setPhase(int state) {
        sessionState.setInitPhase(state);
    }

    public Observable<Pair<Integer, Long>> loadSyncStats() {
        return Observable.create(new SyncStatsOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Integer> observeSyncStats() {
        // There is no subscribeOn here, so the folder reset and save run on whichever thread
        // subscribes.
        return Observable.create(new DirCountOnSubscribe(this));
    }

    public Observable<Integer> loadInit() {
        return syncSpirit.observeCount();
    }

    public Observable<Integer> preload() {
        return syncSpirit.observeTotal();
    }

    public void finish() {
        // The main tab is opened first and this activity is then finished, so this screen leaves
        // the back stack behind the new tab.
        AppNavigator.openMainTab(activity);
        activity.finish();
    }

    public void setSyncEnabled(boolean backup) {
        ApiRequests.setAutoBackup(sessionState, apiService, backup);
    }
}
