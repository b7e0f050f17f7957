/*
 * Profile screen operations. Each wraps an OnSubscribe in an observable that is subscribed on the
 * io scheduler and observed on the main thread. The package-private api, appState and userDao
 * fields are the shared dependencies those OnSubscribe classes read, and they are resolved once in
 * the constructor.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import lorriren.App;
import lorriren.model.MediaStore2;
import lorriren.model.UserSettings;
import lorriren.model.data.AccountQuota;
import lorriren.model.ex.api.LorrirenApi;

import java.io.File;

public class ProfilePresenter {
    private final Activity activity;
    final LorrirenApi api ;
    final UserSettings appState;
    final MediaStore2 userDao;

    public ProfilePresenter(@NonNull Activity activity) {
        this.activity = activity;
        this.appState = (UserSettings) App.getInstance().getBean("app_state");

        this.userDao = (MediaStore2) App.getInstance().getBean("user_dao");
        this.api = (LorrirenApi) App.getInstance().getBean("api");
    }

    public rx.Observable<AccountQuota> fetchProfile() {
        return rx.Observable.create(new ProfileOnSubscribe(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Reads the cached profile without any network request.
     */
    public AccountQuota getProfile() {
        return this.appState.getProfile();
    }

    /**
     * Emits the same file after the server accepts it and the returned user has been stored.
     */
    public rx.Observable<File> uploadAvatar(final File file) {
        return rx.Observable.create(new AvatarUploadOnSubscribe(this, file))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<String> updateName(final String name) {
        return rx.Observable.create(new NameUpdateOnSubscribe(this, name))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Wraps LoadUserAction with the gender value and uses the same io and main thread schedulers.
     */
    public rx.Observable<Integer> updateGender(int gender) {
        return rx.Observable.create(new LoadUserAction(this, gender))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
