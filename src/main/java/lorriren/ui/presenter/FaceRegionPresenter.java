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
     * Null until the first loadRegions. After that it is shared with SaveRegionSelectionTask,
     * which removes saved ids from it.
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
        // A streamId of 0 means there is no person. loadRegions then yields an empty list without
        // calling the API.
        if (streamId == 0) {
            return null;
        }
        return libDao.getPersonById(streamId);
    }

    public c.a_2<List<RegionLabel>> loadRegions() {
        return c.a_2.a(new LoadRegionsAction(this))
                .b(c.g.n.b())
                .a(c.a.b.a_2.a());
    }

    public c.a_2<Void> saveRegionSelection(Map<Long, Boolean> selectedMap) {
        return c.a_2.a(new SaveRegionSelectionTask(this, selectedMap))
                .b(c.g.n.b())
                .a(c.a.b.a_2.a());
    }
}
