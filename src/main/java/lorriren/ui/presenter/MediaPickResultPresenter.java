/*
 * Drives a picker that returns chosen media to the calling activity: it loads mosaic sections
 * filtered through ExistingMediaFilter, relays the enabled state from traceKit on the main thread,
 * opens a preview with the list and selection passed through shareBucket, and finishes with the
 * selected keys as the activity result.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.content.Intent;

import lorriren.App;
import lorriren.action.MediaActions;
import lorriren.activity.PickPreviewActivity;
import lorriren.app.BooleanStateSpirit;
import lorriren.app.ObjectStore;
import lorriren.model.MediaRepository;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.widget.mosaic.MosaicSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class MediaPickResultPresenter {
    private final MediaRepository libDao;
    private final BooleanStateSpirit traceKit;
    private final ObjectStore shareBucket;

    private final Activity activity;

    private final boolean multiSelect;

    final HashMap<String, Boolean> selectionMap = new HashMap<>();

    public MediaPickResultPresenter(Activity activity, HashMap<String, Boolean> selectionMap, boolean multi) {
        this.activity = activity;
        libDao = (MediaRepository) App.getInstance().getBean("lib_dao");
        traceKit = (BooleanStateSpirit) App.getInstance().getBean("trace_kit");
        shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");

        // The caller's map is copied, so later changes to it do not reach this presenter.
        this.selectionMap.putAll(selectionMap);
        multiSelect = multi;
    }

    public Set<MediaKey> getSelectedMedia() {
        return (Set) shareBucket.take("share.media_selection");
    }

    public rx.Observable<List<MosaicSection>> loadMosaicSections() {
        return MediaActions.loadMosaicItems(libDao, multiSelect)
                .filter(new ExistingMediaFilter(this));
    }

    public rx.Observable<Boolean> observeEnabled() {
        return traceKit.observeSelect().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void finishWithSelection(Set<MediaKey> selection) {
        Intent result = new Intent();
        String[] keys = new String[selection.size()];
        int index = 0;
        // Keys are written in the set's iteration order; an empty selection still returns
        // RESULT_OK with an empty array.
        for (MediaKey key : selection) {
            keys[index] = key.toString();
            index++;
        }
        result.putExtra("selected_media_keys", keys);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    public void cancel() {
        // No result is set, so the caller receives RESULT_CANCELED.
        activity.finish();
    }

    public void openPreview(List<Media> sections, Set<MediaKey> selection, Media currentMedia) {
        // The list is copied before being stored, so later changes to the caller's list do not
        // alter the stored one.
        shareBucket.put("share.media_list", new ArrayList<>(sections));
        shareBucket.put("share.media_selection", selection);

        Intent intent = new Intent(activity, PickPreviewActivity.class);
        intent.putExtra("media_key", currentMedia.getKey().toString());
        activity.startActivity(intent);
    }
}
