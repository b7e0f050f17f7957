/*
 * Fetches hints from the API and stores their string in the session, replacing the empty value
 * that syncUserState set.
 */
package lorriren.app;

import lorriren.model.ex.api.data.NJsonObjectString;

class UserStateSaveAction implements rx.functions.Action0 {
  final MediaSyncManager owner;

  UserStateSaveAction(MediaSyncManager owner) {
    this.owner = owner;
  }

  @Override
  public void call() {
    NJsonObjectString jo = owner.api.getHints().data;
    owner.session.setHintInfo(jo.str);
  }
}
