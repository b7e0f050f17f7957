/*
 * Runs once init has happened. It binds three change observables, each observed on the main
 * thread, to task ids, then starts task 4096. MainDataManager's constructor passes it to
 * runWhenInitialized.
 */
package lorriren.ui.main;

class InitAction implements Refreshable {
    private final MainDataManager manager;

    InitAction(MainDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void refresh() {
        // Ids 4096, 8192 and 12290 are the ids given to mediaLoader, albumLoader and remoteLoader
        // in MainDataManager.initLoaders; changing an id there breaks the link here.
        manager.loaderManager.bindObservable(4096, manager.libDao.waitLocalChange().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()));
        manager.loaderManager.bindObservable(8192, manager.streamDao.observeStreamSaved().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()));
        manager.loaderManager.bindObservable(12290, manager.libDao.waitCloudChange().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()));
        // Only 4096 is started by this call; the other two ids are bound but not started here.
        manager.loaderManager.startAll(solid.e.CollectionUtils.asList(new Integer[]{4096}));
    }
}
