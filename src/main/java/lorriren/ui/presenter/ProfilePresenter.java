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

    /**
     * The subscriber may receive two profiles: the cached one, if any, then the one from the API.
     */
    public c.a_2<AccountQuota> fetchProfile() {
        return c.a_2.a(new ProfileOnSubscribe(this))
                .b(c.g.n.b())
                .a(c.a.b.a_2.a());
    }

    public AccountQuota getProfile() {
        return this.appState.getProfile();
    }

    /**
     * After the server accepts the upload and the returned user is stored, the same file is passed
     * on.
     */
    public c.a_2<File> uploadAvatar(final File file) {
        return c.a_2.a(new AvatarUploadOnSubscribe(this, file))
                .b(c.g.n.b())
                .a(c.a.b.a_2.a());
    }

    /**
     * The requested name is passed on, not the name in the server's reply.
     */
    public c.a_2<String> updateName(final String name) {
        return c.a_2.a(new NameUpdateOnSubscribe(this, name))
                .b(c.g.n.b())
                .a(c.a.b.a_2.a());
    }

    public c.a_2<Integer> updateGender(int gender) {
        return c.a_2.a(new LoadUserAction(this, gender))
                .b(c.g.n.b())
                .a(c.a.b.a_2.a());
    }
}
