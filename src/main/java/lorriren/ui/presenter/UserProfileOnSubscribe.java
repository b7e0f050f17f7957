/*
 * Emits a user's profile up to twice. The first comes from the local store when a record exists;
 * the second is the full profile from the server, which is also written back to the store. Every
 * failure is caught and printed, so the observable always completes and never calls onError.
 */
package lorriren.ui.presenter;

import lorriren.model.data.User;
import lorriren.model.ex.api.data.NUser;
import lorriren.model.ex.api.data.NUserProfile;
import lorriren.model.ex.api.data.NUserProfileResponse;

class UserProfileOnSubscribe implements rx.Observable.OnSubscribe<NUserProfile> {

  final UserPresenter presenter;

  UserProfileOnSubscribe(UserPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(rx.Subscriber<? super NUserProfile> subscriber) {
    fetchProfile(subscriber);
  }

  public void fetchProfile(rx.Subscriber<? super NUserProfile> subscriber) {
    try {
      // 先从本地取一次
      User user = presenter.userDao.getMedia(presenter.userId);
      if (user != null) {
        // The local copy carries only the user and the contact flag.
        NUserProfile profile = new NUserProfile();
        profile.user = new NUser(user);
        profile.isContact = user.contact;
        subscriber.onNext(profile);
      }

      // 从网络取完整信息，并写入数据库
      NUserProfileResponse resp = presenter.api.getUserProfile(presenter.userId);
      // If the network part throws after the local emit, subscribers keep the local profile and
      // then get completion with no error.
      User profile = resp.data.toContact();
      presenter.userDao.replaceMedia(profile);
      subscriber.onNext(resp.data);
    } catch (Throwable ignored) {
      ignored.printStackTrace();
    }
    subscriber.onCompleted();
  }
}
