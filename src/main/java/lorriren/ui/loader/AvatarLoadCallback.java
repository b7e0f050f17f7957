package lorriren.ui.loader;

import android.widget.ImageView;

import com.zhujing.everphotoly.R;

import lorriren.model.data.User;
import lorriren.util.rx.dialog.LoggingSubscriber;

/**
 * Binds a user from AvatarFetcher to the view, unless the view was bound to someone else in the
 * meantime. size holds the avatar type (1 to 4), not pixels.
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
        if (Long.valueOf(user.id).equals(view.getTag(R.id.avatar_tag))) {
            loader.loadUserAvatar(user, view, size);
        }
    }
}
