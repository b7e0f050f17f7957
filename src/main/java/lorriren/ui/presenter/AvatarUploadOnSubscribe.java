/*
 * Uploads an avatar file and stores the user the server returns, then emits the same file. The
 * request blocks, so ProfilePresenter runs it on the io scheduler.
 */
package lorriren.ui.presenter;

import lorriren.model.data.User;
import lorriren.model.ex.api.AvatarUploadBody;
import lorriren.model.ex.api.LorrirenApi;

import java.io.File;

class AvatarUploadOnSubscribe implements rx.Observable.OnSubscribe {
    final File avatar;
    final ProfilePresenter presenter ;

    AvatarUploadOnSubscribe(ProfilePresenter presenter, File file) {
        this.presenter = presenter;
        this.avatar = file;
    }

    @Override
    public void call(Object o) {
        this.emitAvatarUpload((rx.Subscriber) o);
    }

    public void emitAvatarUpload(rx.Subscriber<? super File> subscriber) {
        LorrirenApi api = this.presenter.api;
        // The updated user is written to both the settings object and the local store before the
        // file is emitted.
        User user = api.updateUser(new AvatarUploadBody(this.avatar)).data.toUser();
        this.presenter.appState.setUser(user);
        this.presenter.userDao.saveMedia(user);
        subscriber.onNext(this.avatar);
        subscriber.onCompleted();
    }
}
