/*
 * Receives a media list and starts two builds from it. The mosaic build goes straight to
 * SectionListSubscriber. The month build is handed to MainDataManager.runWhenInitialized, whose
 * initialized flag and init subject are set by SectionListSubscriber's first delivery.
 */
package lorriren.ui.main;

import java.util.List;

import rx.functions.Action1;

import rx.android.schedulers.AndroidSchedulers;

import lorriren.model.data.Media;

class SectionsLoadHandler implements Action1 {
  final LibFragment fragment;

  SectionsLoadHandler(LibFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object val) {
    handleSections((List<Media>) val);
  }

  public void handleSections(List<Media> list) {
    fragment.model.buildMosaicSections(list, fragment.targetTime)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SectionListSubscriber(this, list));
    MainDataManager.runWhenInitialized(new MonthListLoader(this, list));
  }
}
