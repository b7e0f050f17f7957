package lorriren.ui.presenter;

import c.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class TagNamesLoadAction implements h_2 {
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
    this.loadNames(((c.p) arg));
  }

  public void loadNames(c.p<? super List<String>> subscriber) {
    ArrayList<String> names = new ArrayList<>();
    String[] data;
    // A positive moment id asks for suggestions within that stream. Zero or a negative id uses the
    // general query.
    if (this.moment > 0) {
      data = this.presenter.api.suggestNamesFromStream(this.moment, this.ids, this.extraIds).data;
    } else {
      data = this.presenter.api.suggestNames(this.ids, this.extraIds).data;
    }

    // Null or empty data yields an empty list rather than an error.
    if (data != null && data.length > 0) {
      Collections.addAll(names, data);
    }
    subscriber.a(names);
    subscriber.f_();
  }
}
