package lorriren.ui.main;

import java.util.List;

import c.c.b_2;

import c.a.b.a_2;

import lorriren.model.data.Media;

class SectionsLoadHandler implements b_2 {
  final LibFragment fragment;

  SectionsLoadHandler(LibFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object val) {
    handleSections((List<Media>) val);
  }

  /**
   * Mosaic sections are built at once; the month grouping of the same list is handed to
   * MainDataManager.runWhenInitialized.
   */
  public void handleSections(List<Media> list) {
    fragment.model.buildMosaicSections(list, fragment.targetTime)
        .a(a_2.a())
        .b(new SectionListSubscriber(this, list));
    MainDataManager.runWhenInitialized(new MonthListLoader(this, list));
  }
}
