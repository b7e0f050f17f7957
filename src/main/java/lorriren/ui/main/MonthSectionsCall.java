/*
 * Groups media into month sections. LibModel.buildMonthSections runs it on the io scheduler.
 */
package lorriren.ui.main;

import lorriren.ui.widget.mosaic.month.MonthGroup;
import lorriren.util.grouping.SectionPartitioners;

import java.util.List;

class MonthSectionsCall implements rx.functions.Func0 {
  final LibModel model;
  final long time;
  final List list;

  MonthSectionsCall(LibModel model, long targetTime, List list) {
    this.model = model;
    time = targetTime;
    this.list = list;
  }

  @Override
  public Object call() {
    return buildMonthSections();
  }

  public List<MonthGroup> buildMonthSections() {
      // A time of 0 groups the whole list. Any other value first narrows the list with
      // dao.filterAlbumMedia(list, time) and then groups the result.
      if (this.time == 0) {
          return SectionPartitioners.monthSections.call(this.list);
      }
      return SectionPartitioners.monthSections.call(model.dao.filterAlbumMedia(this.list, time));
  }
}
