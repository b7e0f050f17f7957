/*
 * Backs the people sync settings screen: it loads people and album lists from the local repository
 * on io threads, hands out Action1 callbacks that apply face, region and deletion changes in the
 * background, and republishes refreshed lists through settingsSubject after a deletion save.
 */
package lorriren.ui.presenter;

import android.content.Context;

import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.app.StreamSpirit;
import lorriren.app.SyncTrigger;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;
import lorriren.model.data.Identifier;
import lorriren.model.data.Person;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.screen.PeopleSelectionHolder;

import java.util.List;
import java.util.Map;

public class SyncSettingsPresenter {
    /**
     * Package-private, along with libDao and api, so the helper actions and subscribers can reach
     * them through owner.
     */
    Context context;
    MediaRepository libDao;
    LorrirenApi api;
    private SessionState sessionState;

    private StreamSpirit syncSpirit;

    /**
     * A PublishSubject only delivers to subscribers present when SettingsSavedSubscriber calls
     * onNext; earlier values are not replayed.
     */
    public rx.subjects.PublishSubject<PeopleSelectionHolder> settingsSubject = rx.subjects.PublishSubject.create();

    public SyncSettingsPresenter(Context context) {
        this.context = context;
        this.libDao = (MediaRepository) App.getInstance().getBean("lib_dao");
        this.api = (LorrirenApi) App.getInstance().getBean("api");
        syncSpirit = (StreamSpirit) App.getInstance().getBean("sync_spirit");
        sessionState = (SessionState) App.getInstance().getBean("session_state");
    }

    public rx.Observable<List<Person>> loadPeople() {
        // No observeOn is set, so the list arrives on an io thread.
        return rx.Observable.create(new LoadUsersAction(this))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public rx.Observable<List<Identifier>> loadSharedTags() {
        return rx.Observable.create(new LoadTagsAction(this))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public rx.functions.Action1<PeopleSelectionHolder> createSettingsAction() {
        return new SaveSettingsAction(this);
    }

    public rx.functions.Action1<Map<Long, Boolean>> createFaceAction() {
        return new ApplyFaceSelectionAction(this);
    }

    public rx.functions.Action1<Map<Long, Boolean>> createRegionAction() {
        return new ApplyRegionSelectionAction(this);
    }

    public void saveSettings() {
        // Auto backup is set to true before the sync trigger with USER_ENABLE_UPLOAD fires.
        ApiRequests.setAutoBackup(sessionState, api, true);
        syncSpirit.triggerMediaRemove(SyncTrigger.USER_ENABLE_UPLOAD);
    }
}
