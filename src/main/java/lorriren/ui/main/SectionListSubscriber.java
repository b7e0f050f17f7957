/*
 * Receives built mosaic sections on the main thread. It records the raw media count on the
 * adapter, sets select mode from that count, and installs the sections. On the first delivery
 * across all instances, it also marks MainDataManager initialized and emits on its init subject.
 */
package lorriren.ui.main;

import lorriren.App;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.rx.dialog.LoggingSubscriber;
import solid.e.Logger;
import solid.e.TimeLogger;

import java.util.List;

class SectionListSubscriber extends LoggingSubscriber<List<MosaicSection>> {
  final SectionsLoadHandler parent;
  final List list;

  SectionListSubscriber(SectionsLoadHandler parent, List list) {
    this.parent = parent;
    this.list = list;
  }

  @Override
  public void onNext(List<MosaicSection> list) {
    // Counts the raw media list given at construction, not the section list passed to onNext.
    int size = this.list.size();
    parent.fragment.adapter.setUploadCount(size);
    // The threshold is strict: 500001 items turn select mode on, and 500000 or fewer turn it off.
    int limit = 500000;
    parent.fragment.screen.setSelectMode(size > limit);
    // The timer wraps only setSections, so the measured time excludes the count and mode updates
    // above it.
    TimeLogger.startTimer("setSectionList");
    parent.fragment.screen.setSections(list);
    TimeLogger.stopTimer("setSectionList");
    // The static flag is set before logging and emitting, so later deliveries skip this block. The
    // logged value is milliseconds since App.startTime.
    if (!MainDataManager.initialized) {
      MainDataManager.initialized = true;
      Logger.log("TimeLogger",
          "initDoneEvent: " + (System.currentTimeMillis() - App.getInstance().startTime));
      MainDataManager.initSubject.onNext((Void) null);
    }
  }
}
