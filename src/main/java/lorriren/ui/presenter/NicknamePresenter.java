/*
 * Runs a nickname update off the main thread and reports the outcome through a PublishSubject.
 * updateNickname subscribes NicknameUpdateAction on the io scheduler, and its success and error
 * actions push true or false onto subject.
 */
package lorriren.ui.presenter;

import lorriren.App;
import lorriren.model.UserSettings;
import lorriren.model.ex.api.LorrirenApi;

public class NicknamePresenter {
  LorrirenApi api;
  UserSettings appState;
  /**
   * A PublishSubject replays nothing, so observers must subscribe through observeResult before
   * calling updateNickname, or they miss the result.
   */
  rx.subjects.PublishSubject<Boolean> subject = rx.subjects.PublishSubject.create();

  public NicknamePresenter() {
    this.appState = (UserSettings) App.getInstance().getBean("app_state");
    this.api = (LorrirenApi) App.getInstance().getBean("api");
  }

  /**
   * The outcome reaches subject as true on success or false on any error. observeResult delivers
   * those values on rx.android.schedulers.AndroidSchedulers.mainThread().
   */
  public void updateNickname(String nickname) {
    rx.Observable.create(new NicknameUpdateAction(this, nickname))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new NicknameSuccessAction(this), new NicknameErrorAction(this));
  }

  public rx.Observable<Boolean> observeResult() {
    return subject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }
}
