/*
 * Passes when peekFirst on the adapter's header model returns null.
 */
package lorriren.ui.main;

class LibSelectionEmptyCheck implements SelectionCheck {
  final LibScreen screen;

  LibSelectionEmptyCheck(LibScreen screen) {
    this.screen = screen;
  }

  @Override public boolean isSatisfied() {
    return screen.adapter.getHeaderModel().peekFirst() == null;
  }
}
