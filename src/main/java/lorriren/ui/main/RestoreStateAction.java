/*
 * Delivers event 4099 on the fragment's bus.
 */
package lorriren.ui.main;

class RestoreStateAction implements Refreshable {
  final LibFragment fragment;

  RestoreStateAction(LibFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void refresh() {
        this.fragment.bus.deliver(4099);
    }
}
