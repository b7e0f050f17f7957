/*
 * Passes each emitted list of month groups to the fragment's month adapter, reached through
 * MonthListLoader and SectionsLoadHandler. Its other callbacks come from LoggingSubscriber.
 */
package lorriren.ui.main;

import lorriren.ui.widget.mosaic.month.MonthGroup;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class MonthListSubscriber extends LoggingSubscriber<List<MonthGroup>> {
  final MonthListLoader parent;

  MonthListSubscriber(MonthListLoader parent) {
    this.parent = parent;
  }

  @Override
  public void onNext(List<MonthGroup> list) {
    parent.parent.fragment.monthAdapter.setGroups(list);
  }
}
