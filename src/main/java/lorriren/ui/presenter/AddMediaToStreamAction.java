package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.data.User;
import lorriren.model.ex.api.UserMobileBody;

import java.util.List;

class AddMediaToStreamAction implements Observable.OnSubscribe {
    final MediaPickPresenter owner;
    final List users;
    final List albums;

    AddMediaToStreamAction(MediaPickPresenter owner, List users, List albums) {
        this.owner = owner;
        this.users = users;
        this.albums = albums;
    }

    @Override
    public void call(Object o) {
        addMembers((rx.Subscriber) o);
    }

    /**
     * Any throwable, including one from the API call, is passed to the subscriber instead of
     * propagating, and onCompleted is then skipped.
     */
    public void addMembers(rx.Subscriber<? super User> subscriber) {
        try {
            owner.api.addStreamMembers(owner.streamId, new UserMobileBody(users, albums));
            subscriber.onNext((User) null);
            subscriber.onCompleted();
        } catch (Throwable e) {
            subscriber.onError(e);
        }
    }
}
