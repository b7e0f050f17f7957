/*
 * Re-enables the fragment's switcher widget by calling setEnable(true).
 */
package lorriren.ui.main;

class EnableSwitcherAction implements Refreshable {
    final LibFragment fragment;

    EnableSwitcherAction(LibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void refresh() {
        fragment.switcher.setEnable(true);
    }
}
