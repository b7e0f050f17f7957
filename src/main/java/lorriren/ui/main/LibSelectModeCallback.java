/*
 * Forwards each select-mode flag to the screen's refreshAdapter, so the adapter is refreshed with
 * the new mode.
 */
package lorriren.ui.main;

class LibSelectModeCallback implements rx.functions.Action1 {
    final LibFragment fragment;

    LibSelectModeCallback(LibFragment target) {
        fragment = target;
    }

    @Override
    public void call(Object o) {
        setSelectMode((Boolean) o);
    }

    public void setSelectMode(Boolean isOn) {
        fragment.screen.refreshAdapter(isOn);
    }
}
