/*
 * Builds month groups from the captured media list and hands them to MonthListSubscriber on the
 * main thread.
 */
package lorriren.ui.main;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

class MonthListLoader implements Refreshable {
  final SectionsLoadHandler parent;
  final List list;

  MonthListLoader(SectionsLoadHandler parent, List list) {
    this.parent = parent;
    this.list = list;
  }

    @Override
    public void refresh() {
        // targetTime is read through the parent when refresh runs, not when the loader is created.
        parent.fragment.model.buildMonthSections(this.list, parent.fragment.targetTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MonthListSubscriber(this));
    }
}
