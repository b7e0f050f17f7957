package lorriren.ui.main;

import java.util.List;

import c.a.b.a_2;

/**
 * Builds month groups for the same list and target time as the mosaic sections.
 */
class MonthListLoader implements Refreshable {
  final SectionsLoadHandler parent;
  final List list;

  MonthListLoader(SectionsLoadHandler parent, List list) {
    this.parent = parent;
    this.list = list;
  }

    @Override
    public void refresh() {
        parent.fragment.model.buildMonthSections(this.list, parent.fragment.targetTime)
                .a(a_2.a())
                .b(new MonthListSubscriber(this));
    }
}
