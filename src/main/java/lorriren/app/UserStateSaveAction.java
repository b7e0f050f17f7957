package lorriren.app;

import lorriren.model.ex.api.data.NJsonObjectString;

class UserStateSaveAction implements c.c.a_2 {
  final MediaSyncManager owner;

  UserStateSaveAction(MediaSyncManager owner) {
    this.owner = owner;
  }

  @Override
  public void a() {
    // The body is read without a null check. The hint was already cleared by syncUserState.
    NJsonObjectString jo = owner.api.getHintInfo().data;
    owner.session.setHintInfo(jo.str);
  }
}
