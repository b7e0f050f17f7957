/*
 * Marks runnables 4098 and 4099 on the fragment's bus, in that order.
 */
package lorriren.ui.main;

class ClearStatesAction implements Refreshable {
  final LibFragment fragment;

  ClearStatesAction(LibFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void refresh() {
        fragment.bus.markRunnable(4098);
        fragment.bus.markRunnable(4099);
    }
}
