/*
 * Turns each loaded media list into a SectionList and stores it in MainActivity's static
 * sPhotoSubject, replacing the previous value shared by all instances.
 */
package lorriren.activity;

import lorriren.ui.section.SectionList;

import java.util.List;

class MediaListAction implements rx.functions.Action1 {
    final MainActivity activity;

    MediaListAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onMediaListLoaded((List<lorriren.model.data.Media>) o);
    }

    public void onMediaListLoaded(List<lorriren.model.data.Media> medias) {
        MainActivity.sPhotoSubject = SectionList.fromMedia(medias);
    }
}
