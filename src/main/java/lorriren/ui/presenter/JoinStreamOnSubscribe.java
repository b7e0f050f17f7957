/*
 * Joins a stream by its code through the remote api, tells the sync component a user join
 * happened, and emits the joined stream's id.
 */
package lorriren.ui.presenter;

import lorriren.app.SyncTrigger;
import lorriren.model.ex.api.data.NStream;

class JoinStreamOnSubscribe implements rx.Observable.OnSubscribe<Long> {

  final NavigationPresenter presenter;
  final String streamKey;

  JoinStreamOnSubscribe(NavigationPresenter presenter, String streamKey) {
    this.presenter = presenter;
    this.streamKey = streamKey;
  }

  @Override
  public void call(rx.Subscriber<? super Long> subscriber) {
    emitJoin(subscriber);
  }

  public void emitJoin(rx.Subscriber<? super Long> subscriber) {
    NStream stream = presenter.api.joinStreamByCode(streamKey).data;
    // Runs before the emit, so the sync is triggered whether or not anyone still listens. An api
    // exception skips it.
    presenter.syncSpirit.onUserTrigger(SyncTrigger.USER_JOIN_STREAM);
    subscriber.onNext(stream.id);
    subscriber.onCompleted();
  }
}
