package lorriren.ui.presenter;

import c.h_2;

import lorriren.model.data.User;
import lorriren.model.ex.api.UserMobileBody;

import java.util.List;

class AddMediaToStreamAction implements h_2 {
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
        addMembers((c.p) o);
    }

    /**
     * Any throwable, including one from the API call, is passed to the subscriber instead of
     * propagating, and f_ is then skipped.
     */
    public void addMembers(c.p<? super User> subscriber) {
        try {
            owner.api.addStreamMembers(owner.streamId, new UserMobileBody(users, albums));
            subscriber.a((User) null);
            subscriber.f_();
        } catch (Throwable e) {
            subscriber.a(e);
        }
    }
}
