/*
 * Loads all stored users, then adds any user referenced by the cached selection that is missing,
 * looking locally first and on the server second. The list is kept on MediaListPresenter and
 * emitted once, even when a lookup fails partway.
 */
package lorriren.ui.presenter;

import android.support.v4.util.ArrayMap;

import lorriren.model.data.MediaItem;
import lorriren.model.data.User;

import solid.e.Logger;

import java.util.List;
import java.util.Map;

class UserListOnSubscribe implements rx.Observable.OnSubscribe {
    final MediaListPresenter presenter;

    UserListOnSubscribe(MediaListPresenter p) {
        presenter = p;
    }

    @Override
    public void call(Object o) {
        this.emitUsers((rx.Subscriber) o);
    }

    public void emitUsers(rx.Subscriber<? super List<User>> subscriber) {
        this.presenter.users = this.presenter.userDao.loadAllMedia();
        // Indexed by id so that each missing user is resolved at most once per call.
        Map<Long, User> userMap = new ArrayMap<>();
        for (User user : this.presenter.users) {
            userMap.put(user.id, user);
        }

        try {
            long userId;
            if (this.presenter.selection != null) {
                for (MediaItem mediaItem : this.presenter.selection.items) {
                    // The item's dateModified value is the id that is looked up.
                    userId = mediaItem.dateModified;
                    if (userMap.get(userId) == null) {
                        User user = this.presenter.userDao.getMedia(userId);
                        if (user != null) {
                            userMap.put(user.id, user);
                            this.presenter.users.add(user);
                        } else {
                            // Users fetched from the server are saved locally, so later calls find
                            // them in the store.
                            User remoteUser = this.presenter.api.getUser(userId).data.toUser();
                            this.presenter.userDao.saveMedia(remoteUser);
                            userMap.put(remoteUser.id, remoteUser);
                            this.presenter.users.add(remoteUser);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure stops resolving further items. The users found so far are still emitted.
            Logger.d(MediaListPresenter.TAG, "load user error: " + t.toString());
        }

        subscriber.onNext(this.presenter.users);
        subscriber.onCompleted();
    }
}
