/*
 * Acts for one user's screens: loading the profile, sharing media to the user, adding or removing
 * the user as a contact, and listing the user's streams page by page. The user id comes from the
 * constructor argument or, in the one-argument form, from the signed-in uid in settings. The api
 * and user store are package visible for the OnSubscribe classes. StreamListOnSubscribe writes
 * back the pagination of the last page loaded.
 */
package lorriren.ui.presenter;

import android.app.Activity;

import lorriren.App;
import lorriren.app.StreamMediaAdder;
import lorriren.model.MediaStore2;
import lorriren.model.UserSettings;
import lorriren.model.data.MediaKey;
import lorriren.model.data.User;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NPagination;
import lorriren.model.ex.api.data.NUserProfile;
import lorriren.ui.select.ActionResult;
import lorriren.ui.select.StreamHolder;
import lorriren.util.AppNavigator;

import java.util.List;

import solid.e.CollectionUtils;

public final class UserPresenter {

  private final Activity activity;

  final MediaStore2 userDao;
  final LorrirenApi api;
  private final StreamMediaAdder sessionAsyncKit;
  public final long userId;

  /**
   * Last pagination returned by the server. It stays unchanged when a page load returns no data.
   */
  public NPagination pagination;

  public UserPresenter(Activity activity, long uid) {
    this.userId = uid;
    userDao = (MediaStore2) App.getInstance().getBean("user_dao");
    api = (LorrirenApi) App.getInstance().getBean("api");
    sessionAsyncKit = (StreamMediaAdder) App.getInstance().getBean("session_async_kit");

    this.activity = activity;
  }

  public UserPresenter(Activity activity) {
    userDao = (MediaStore2) App.getInstance().getBean("user_dao");
    api = (LorrirenApi) App.getInstance().getBean("api");
    sessionAsyncKit = (StreamMediaAdder) App.getInstance().getBean("session_async_kit");

    this.activity = activity;

    UserSettings settings = (UserSettings) App.getInstance().getBean("app_state");
    // In this form userId is the current account's uid.
    userId = settings.getUid();
  }

  // -- profile --

  public rx.Observable<NUserProfile> loadUserProfile() {
    // No scheduler is set, so the profile fetch, including its network call, runs on the
    // subscribing thread.
    return rx.Observable.create(new UserProfileOnSubscribe(UserPresenter.this));
  }

  //-- share --

  public rx.Observable<Object> shareMedia(Activity activity, List<MediaKey> medias) {
    User user = new User(userId);
    // The share target is a single User built from the id alone.
    return sessionAsyncKit.shareMedia(activity, ActionResult.ofMedia(CollectionUtils.asList(new User[]{user}),
        null), medias);
  }

  // -- album --

  /** Sets the contact's remark name; streamId holds the user id. */
  public rx.Observable<String> renameStream(final long streamId, final String title) {
    // Only subscribeOn is set, here and in the two contact calls below, so results arrive on the
    // io thread.
    return rx.Observable.create(new RenameStreamOnSubscribe(UserPresenter.this, streamId, title)).subscribeOn(
        rx.schedulers.Schedulers.io());
  }

  /** Adds the user as a contact. */
  public rx.Observable<Void> clearStreamTitle(final long streamId) {
    return rx.Observable.create(new ClearTitleOnSubscribe(UserPresenter.this, streamId)).subscribeOn(
        rx.schedulers.Schedulers.io());
  }

  /** Removes the user from the contacts. */
  public rx.Observable<Void> deleteStream(final long streamId) {
    return rx.Observable.create(new DeleteStreamOnSubscribe(UserPresenter.this, streamId)).subscribeOn(
        rx.schedulers.Schedulers.io());
  }

  public rx.Observable<List<StreamHolder>> loadStreams(long uid, String keyword) {
    // uid is passed as the stream id argument and keyword as the page cursor. Unlike the contact
    // calls, results arrive on the main thread.
    return rx.Observable.create(new StreamListOnSubscribe(UserPresenter.this, keyword, uid)).subscribeOn(
        rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  public void openAlbum(long streamId) {
    AppNavigator.openStream(activity, streamId);
  }

  public void openStream(long streamId) {
    // Opens the search-people screen for the id, while openAlbum opens the stream screen.
    AppNavigator.openSearchPeople(activity, streamId);
  }
}
