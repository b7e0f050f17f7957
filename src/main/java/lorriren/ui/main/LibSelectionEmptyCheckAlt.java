/*
 * Runs the same test as LibSelectionEmptyCheck: it passes when peekFirst on the adapter's header
 * model returns null.
 */
package lorriren.ui.main;

class LibSelectionEmptyCheckAlt implements SelectionCheck {
  final LibScreen screen;

  LibSelectionEmptyCheckAlt(LibScreen screen) {
    this.screen = screen;
  }

  @Override public boolean isSatisfied() {
    return screen.adapter.getHeaderModel().peekFirst() == null;
  }
}
