package lorriren.ui.presenter;

import android.support.v4.util.ArrayMap;

import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.User;

import solid.e.Logger;

import java.util.List;
import java.util.Map;

/**
 * Builds the share's user list from every stored user plus, for each MediaItem in medias, the user
 * whose id is its dateModified.
 */
class UserLoader implements rx.Observable.OnSubscribe {
    final SharePresenter3 presenter;

    UserLoader(SharePresenter3 holder) {
        this.presenter = holder;
    }

    @Override
    public void call(Object obj) {
        loadUsers((rx.Subscriber) obj);
    }

    public void loadUsers(rx.Subscriber<? super List<User>> subscriber) {
        Map<Long, User> usersMap;
        // This list also becomes presenter.users and is grown below.
        presenter.users = presenter.userDao.loadAllMedia();

        // add all loaded users to our map, so we don't query the same users
        usersMap = new ArrayMap<>();
        for (User user : presenter.users) {
            usersMap.put(user.id, user);
        }

        // fetch users that are not loaded yet
        try {
            if (presenter.medias != null) {
                for (Media media : presenter.medias) {
                    if (media instanceof MediaItem) {
                        long userId = ((MediaItem) media).dateModified;
                        // Ids already seen are skipped, so each id is looked up at most once per
                        // run.
                        if (usersMap.get(userId) == null) {

                            // see if user exists in db, if not, query server
                            User user = presenter.userDao.getMedia(userId);
                            if (user != null) {
                                usersMap.put(user.id, user);
                                presenter.users.add(user);
                            } else {
                                // Server results are saved so the next run finds them in the
                                // store.
                                user = presenter.apiService.getUser(userId).data.toUser();
                                presenter.userDao.saveMedia(user);
                                usersMap.put(user.id, user);
                                presenter.users.add(user);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // on failure, go on with the users found so far
            Logger.d(SharePresenter3.TAG, "load user error: " + e.toString());
        }

        // Reached after a failure too, and then carries whatever was found until then.
        subscriber.onNext(presenter.users);
        subscriber.onCompleted();
    }
}
