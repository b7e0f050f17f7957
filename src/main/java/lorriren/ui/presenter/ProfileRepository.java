/*
 * Holds the settings and api beans and exposes the cached profile, plus an observable that loads
 * it.
 */
package lorriren.ui.presenter;

import lorriren.App;
import lorriren.model.UserSettings;
import lorriren.model.data.AccountQuota;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.util.rx.dialog.RxHelper;

public class ProfileRepository {
    /**
     * Both beans are looked up from App when the object is constructed, not on each call.
     */
    final UserSettings appState = (UserSettings) App.getInstance().getBean("app_state");
    final LorrirenApi api = (LorrirenApi) App.getInstance().getBean("api");

    public AccountQuota getProfile() {
        return appState.getProfile();
    }

    /**
     * The load itself lives in LoadProfileAction. This only attaches the io scheduler
     * from RxHelper.
     */
    public rx.Observable<AccountQuota> loadProfile() {
        return rx.Observable.create(new LoadProfileAction(this))
                .subscribeOn(RxHelper.ioScheduler());
    }
}
