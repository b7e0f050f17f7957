/*
 * Produces the User for one id as an Observable source: fetchUser returns the repository copy if
 * there is one, otherwise asks the loader's api, saves that user into the repository, then emits
 * it once and completes.
 */
package lorriren.ui.loader;

import rx.Observable;
import rx.Subscriber;

import lorriren.model.MediaStore2;
import lorriren.model.data.User;

class AvatarFetcher implements Observable.OnSubscribe {

    final MediaStore2 repository;
    final AvatarLoader loader;
    final long userId;

    AvatarFetcher(AvatarLoader loader, MediaStore2 repository, long userId) {
        this.loader = loader;
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public void call(Object o) {
        fetchUser((Subscriber) o);
    }

    public void fetchUser(Subscriber<? super User> subscriber) {
        User user = repository.getMedia(userId);
        if (user == null) {
            user = loader.api.getUser(userId).data.toUser();
            repository.saveMedia(user);
        }
        subscriber.onNext(user);
        subscriber.onCompleted();
    }
}
