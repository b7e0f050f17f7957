/*
 * Runs when the screen signals completion: it saves the presenter's settings first and then
 * refreshes the people count, so the refresh follows the save.
 */
package lorriren.activity;

class PeopleClusterReloadAction implements rx.functions.Action1<Void> {
    final PeopleClusterListFragment fragment;

    PeopleClusterReloadAction(PeopleClusterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void data) {
        reloadClusters(data);
    }

    public void reloadClusters(Void data) {
        fragment.presenter.saveSettings();
        fragment.refreshPeopleCount();
    }
}
