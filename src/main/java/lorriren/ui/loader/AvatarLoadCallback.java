package lorriren.ui.loader;

import android.widget.ImageView;

import lorriren.model.data.User;
import lorriren.util.rx.dialog.LoggingSubscriber;

/**
 * Binds a user from AvatarFetcher to the view. size holds the avatar type (1 to 4), not pixels.
 */
class AvatarLoadCallback extends LoggingSubscriber<User> {
    final AvatarLoader loader;
    final ImageView view;
    final int size;

    AvatarLoadCallback(AvatarLoader loader, ImageView view, int size) {
        this.loader = loader;
        this.view = view;
        this.size = size;
    }

    @Override
    public void onNext(User user) {
        loader.loadUserAvatar(user, view, size);
    }
}
