/*
 * Creates a stream on the server from a suggestion and requests a sync tagged as a user-accepted
 * suggestion. It then emits the new Stream built from the response.
 */
package lorriren.action;

import rx.Observable;
import rx.Subscriber;

import lorriren.app.StreamSpirit;
import lorriren.app.SyncTrigger;
import lorriren.model.data.Stream;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NStreamResponse;

import java.util.List;

final class StreamLoadAction implements Observable.OnSubscribe {
  final LorrirenApi api;
  final long id;
  final String name;
  final List list;
  final StreamSpirit tracker;

  StreamLoadAction(LorrirenApi api, long id, String name, List list, StreamSpirit tracker) {
    this.api = api;
    this.id = id;
    this.name = name;
    this.list = list;
    this.tracker = tracker;
  }

  @Override
  public void call(Object o) {
    Subscriber<? super Stream> subscriber = (Subscriber) o;
    NStreamResponse response = api.createStreamFromSuggestion(id, name, list);
    // The sync request is made after the API call returns and before the response is converted, so
    // it fires even if toStream later throws.
    tracker.requestSync(SyncTrigger.USER_ACCEPT_SUGGESTION);
    Stream s = response.data.toStream();
    subscriber.onNext(s);
    subscriber.onCompleted();
  }
}
