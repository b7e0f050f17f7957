/*
 * Filters library sections by the fragment's type. Each section whose header text equals the type
 * is run through the presenter's filterTags, and the result is passed to the screen's onEvent.
 */
package lorriren.activity;

import lorriren.ui.presenter.TagFilterPresenter;
import lorriren.ui.screen.LibExpansionScreen;
import lorriren.ui.select.MediaRef;
import lorriren.ui.section.Section;
import lorriren.ui.section.SectionList;

class LibExpansionCategoryAction implements rx.functions.Action1 {
    final LibExpansionFragment fragment;

    LibExpansionCategoryAction(LibExpansionFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void call(Object o) {
        filterCategory((SectionList) o);
    }

    public void filterCategory(SectionList<MediaRef> sectionList) {
        for (Section<MediaRef> section : sectionList.sections) {
            // Every matching section triggers its own onEvent, and when no section matches the
            // screen is not touched.
            if (this.fragment.type.equals(section.header.getText())) {
                this.fragment.screen.onEvent(this.fragment.presenter.filterTags(section));
            }
        }
    }
}
