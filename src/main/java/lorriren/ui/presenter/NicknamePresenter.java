package lorriren.ui.presenter;

import lorriren.App;
import lorriren.model.UserSettings;
import lorriren.model.ex.api.LorrirenApi;

public class NicknamePresenter {
  LorrirenApi api;
  UserSettings appState;
  c.h.c_2<Boolean> subject = c.h.c_2.h();

  public NicknamePresenter() {
    this.appState = (UserSettings) App.getInstance().getBean("app_state");
    this.api = (LorrirenApi) App.getInstance().getBean("api");
  }

  /**
   * The outcome reaches subject as true on success or false on any error. observeResult delivers
   * those values on c.a.b.a_2.a().
   */
  public void updateNickname(String nickname) {
    c.a_2.a(new NicknameUpdateAction(this, nickname))
        .b(c.g.n.b())
        .a(c.a.b.a_2.a())
        .a(new NicknameSuccessAction(this), new NicknameErrorAction(this));
  }

  public c.a_2<Boolean> observeResult() {
    return subject.a(c.a.b.a_2.a());
  }
}
