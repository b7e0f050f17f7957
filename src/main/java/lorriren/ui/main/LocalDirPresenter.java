/*
 * Backs LocalDirFragment. It pulls the label store, path info and stream sync objects from the App
 * bean registry, and builds the observables and actions that load, sort, open and persist folders.
 * DirComparator reads pathInfoKit, and DirsLoadFunc, DirDeleteFunc and PersistDirsAction read
 * dirDao and syncSpirit through the package-visible fields.
 */
package lorriren.ui.main;

import android.content.Context;
import android.support.annotation.NonNull;

import lorriren.App;
import lorriren.model.LabelStore;
import lorriren.model.data.MediaFolder;
import lorriren.app.PathInfoKit;
import lorriren.app.StreamSpirit;
import lorriren.util.AppNavigator;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;
import lorriren.util.rx.dialog.RxHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalDirPresenter {
    private final Context context;
    /**
     * Public and mutable; no method shown here fills it, and the fragment hands it to deleteDirs.
     */
    public List<MediaFolder> dirs = new ArrayList<>();
    final LabelStore dirDao;
    final PathInfoKit pathInfoKit;
    final StreamSpirit syncSpirit;

    public LocalDirPresenter(@NonNull Context context, com.bumptech.glide.RequestManager requestManager) {
        this.context = context;

        // Beans are looked up by name and cast, so a bean of the wrong type throws
        // ClassCastException here at construction.
        pathInfoKit = (PathInfoKit) App.getInstance().getBean("media_path_spirit");
        dirDao = (LabelStore) App.getInstance().getBean("dir_dao");

        syncSpirit = (StreamSpirit) App.getInstance().getBean("sync_spirit");
    }

    public void openDir(MediaFolder dir) {
        AppNavigator.openDir(context, dir);
    }

    /**
     * Nothing runs until subscription, and no schedulers are set, so the caller picks the threads.
     */
    public rx.Observable<List<MediaFolder>> loadDirs() { return rx.Observable.create(new DirsLoadFunc(this)); }

    void sortDirs(List<MediaFolder> dirs) {
        Collections.sort(dirs, new DirComparator(this));
    }

    /**
     * Fire-and-forget: the action runs on the io scheduler, and the caller gets nothing back.
     */
    public void deleteDirs(List<MediaFolder> dirs) {
        RxHelper.fromAction(new PersistDirsAction(this, dirs))
                .subscribeOn(RxHelper.ioScheduler())
                .subscribe(new IgnoreErrorSubscriber());
    }

    /**
     * Only count 0 becomes 2, the value CloudOffCallback sets; counts 1 and 2 are left alone. The
     * passed folders are changed in place.
     */
    final void markPending(List<MediaFolder> dirs) {
        for (MediaFolder dir:dirs) {
            if (dir.count == 0) {
                dir.count = 2;
            }
        }
    }

    /**
     * Returns a cold observable: DirDeleteFunc runs on io only when subscribed, and completion
     * arrives on the main thread.
     */
    public rx.Observable<Void> deleteDir(MediaFolder dir) {
        return rx.Observable.create(new DirDeleteFunc(this, dir))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

}
