/*
 * Supplies the tag filter screen with the media repository's library state, both as a stream and
 * as the current value, and pads short location or entity sections with preset tags.
 */
package lorriren.ui.presenter;

import android.app.Activity;

import com.zhujing.everphotoly.R;

import rx.Observable;
import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;
import lorriren.model.library.LibState;
import lorriren.ui.section.Section;
import lorriren.ui.select.MediaRef;
import lorriren.util.PresetTags;

public class TagFilterPresenter {

    private Activity activity;
    private MediaRepository mediaRepository;
    private SessionState sessionState;
    private int flags;

    public TagFilterPresenter(Activity activity) {

        this.activity = activity;

        mediaRepository = (MediaRepository) App.getInstance().getBean("lib_dao");
        sessionState = (SessionState) App.getInstance().getBean("session_state");

    }


    public void finish() {
        activity.finish();
    }

    public Section<MediaRef> filterTags(Section<MediaRef> section) {
        // Pad the section up to three entries with preset tags
        if (section.items.size() < 3 && (flags & 2) == 2) {

            int missing = 3 - section.items.size();

            for (int i = 0; i < missing; i++) {
                // The header text picks the preset array: location uses city tags, entity uses
                // scene tags, and any other header gets nothing added.
                if (activity.getString(R.string.location).equals(section.header.getText())) {
                    section.items.add(MediaRef.of(PresetTags.cityTags[i], null));
                } else if (activity.getString(R.string.entity).equals(section.header.getText())) {
                    section.items.add(MediaRef.of(PresetTags.sceneTags[i], null));
                }
            }

        }
        return section;
    }

    public Observable<LibState> loadLibs() {
        return mediaRepository.mediaListSubject.asObservable();
    }


    public LibState getLib() {
        return mediaRepository.mediaListState;
    }

}
