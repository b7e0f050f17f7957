/*
 * OnSubscribe body used by TimelinePresenter.loadTagNames: it asks the API for suggested names,
 * scoped to a stream when a positive stream id is given, emits them once as a list, and completes.
 */
package lorriren.ui.presenter;

import rx.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class TagNamesLoadAction implements Observable.OnSubscribe {
  final TimelinePresenter presenter;
  final List extraIds;
  final List ids;
  final long moment;

  TagNamesLoadAction(TimelinePresenter presenter, long moment, List ids, List extraIds) {
    this.presenter = presenter;
    this.moment = moment;
    this.ids = ids;
    this.extraIds = extraIds;
  }

  @Override public void call(Object arg) {
    this.loadNames(((rx.Subscriber) arg));
  }

  public void loadNames(rx.Subscriber<? super List<String>> subscriber) {
    ArrayList<String> names = new ArrayList<>();
    String[] data;
    // Only a positive id selects the per-stream call; with moment 0 or less, suggestNames(ids,
    // extraIds) is called instead.
    if (this.moment > 0) {
      data = this.presenter.api.suggestNamesFromStream(this.moment, this.ids, this.extraIds).data;
    } else {
      data = this.presenter.api.suggestNames(this.ids, this.extraIds).data;
    }

    // A null or empty data array yields an empty list, never null.
    if (data != null && data.length > 0) {
      Collections.addAll(names, data);
    }
    subscriber.onNext(names);
    subscriber.onCompleted();
  }
}
