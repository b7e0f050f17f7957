/*
 * Runs once main data is initialized. bindObservables must come first because it sets eventBus,
 * which both listener registrations use.
 */
package lorriren.ui.main;

class SetupCallback implements Refreshable {
    final StreamListFragment fragment;

    SetupCallback(StreamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void refresh() {
        fragment.bindObservables();
        fragment.registerLocalListener();
        fragment.registerRemoteListener();
    }
}
