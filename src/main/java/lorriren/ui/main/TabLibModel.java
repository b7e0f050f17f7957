/*
 * Holds state for the library tab: a PublishSubject of section lists for subscribers, plus the
 * lib_dao and api beans. Both beans are looked up from App each time a model is constructed.
 */
package lorriren.ui.main;

import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.select.MediaRef;
import lorriren.ui.section.SectionList;

class TabLibModel {
    // Actions
    rx.subjects.PublishSubject<SectionList<MediaRef>> subject = rx.subjects.PublishSubject.create();

    // Service
    private MediaRepository libDao = (MediaRepository) App.getInstance().findBean("lib_dao");
    private LorrirenApi apiService = (LorrirenApi) App.getInstance().findBean("api");

}
