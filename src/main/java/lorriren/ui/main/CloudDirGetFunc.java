/*
 * Supplies the current bucket option held in the manager's app state. MainDataManager.getCloudDir
 * runs it as a callable on the io scheduler and delivers the result on the main thread.
 */
package lorriren.ui.main;

import lorriren.model.data.Option;

class CloudDirGetFunc implements rx.functions.Func0<Option> {
    private final MainDataManager manager;

    CloudDirGetFunc(MainDataManager manager) {
        this.manager = manager;
    }

    @Override
    public Option call() {
        return manager.appState.getCurrentBucket();
    }
}
