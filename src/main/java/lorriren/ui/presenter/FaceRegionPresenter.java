/*
 * Backs the face region screen for one person, identified by streamId: loadRegions fills and reads
 * a lazily built region cache, and saveRegionSelection sends corrections and trims that cache.
 * Both observables do their work on the io scheduler and deliver on the Android main thread.
 */
package lorriren.ui.presenter;

import android.app.Activity;

import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.model.data.Person;
import lorriren.model.data.RegionLabel;
import lorriren.model.ex.api.LorrirenApi;

import java.util.List;
import java.util.Map;

public class FaceRegionPresenter {
    private final Activity activity;

    /**
     * Stays null until the first loadRegions subscription runs; SaveRegionSelectionTask only edits
     * it when it is non-null.
     */
    Map<Long, RegionLabel> regionCache = null;

    long streamId;
    final MediaRepository libDao;
    final LorrirenApi api;

    public FaceRegionPresenter(Activity activity, long streamId) {
        this.activity = activity;
        this.streamId = streamId;
        this.libDao = (MediaRepository) App.getInstance().getBean("lib_dao");
        this.api = (LorrirenApi) App.getInstance().getBean("api");
    }

    public Person getAlbum() {
        // A streamId of 0 means no person, so no repository lookup is made.
        if (streamId == 0) {
            return null;
        }
        return libDao.getPersonById(streamId);
    }

    public rx.Observable<List<RegionLabel>> loadRegions() {
        return rx.Observable.create(new LoadRegionsAction(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<Void> saveRegionSelection(Map<Long, Boolean> selectedMap) {
        return rx.Observable.create(new SaveRegionSelectionTask(this, selectedMap))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
