package lorriren.ui.main;

import lorriren.model.data.Option;

class CloudDirGetFunc implements c.c.f<Option> {
    private final MainDataManager manager;

    CloudDirGetFunc(MainDataManager manager) {
        this.manager = manager;
    }

    /**
     * Returns appState's current bucket option unchanged.
     */
    @Override
    public Option call() {
        return manager.appState.getBucket();
    }
}
