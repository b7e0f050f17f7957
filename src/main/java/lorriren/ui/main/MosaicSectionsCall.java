/*
 * Groups media into labeled day sections for the mosaic. LibModel.buildMosaicSections runs it on
 * the io scheduler.
 */
package lorriren.ui.main;

import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.grouping.SectionPartitioners;

import java.util.List;

class MosaicSectionsCall implements rx.functions.Func0 {
  final LibModel model;
  final long time;
  final List list;

  MosaicSectionsCall(LibModel model, long targetTime, List list) {
    this.model = model;
    time = targetTime;
    this.list = list;
  }

  @Override
  public Object call() {
    return buildSections();
  }

  public List<MosaicSection> buildSections() {
      // A time of 0 groups the whole list. Any other value first narrows the list with
      // dao.filterAlbumMedia(list, time) and then groups the result.
      if (this.time == 0) {
          return SectionPartitioners.labeledDaySections.call(this.list);
      }
      return SectionPartitioners.labeledDaySections.call(model.dao.filterAlbumMedia(this.list, time));
  }
}
