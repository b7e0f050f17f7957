/*
 * Compares two heights and reports to the layout's imeListener. It calls onLoadStart when the
 * height grew by more than 100, and onLoadEnd when the current height is nonzero and the window
 * height exceeds the previous height by less than 150. Both calls can happen in a single run.
 */
package lorriren.ui.widget;

class ImeHeightRunnable implements Runnable {
  final ImeFrameLayout layout;
  final int currentHeight;
  final int previousHeight;

  ImeHeightRunnable(ImeFrameLayout layout, int currentHeight, int previousHeight) {
    this.layout = layout;
    this.currentHeight = currentHeight;
    this.previousHeight = previousHeight;
  }

  @Override public void run() {
    if ((currentHeight - previousHeight) > 100) {
      layout.imeListener.onLoadStart();
    }
    if (currentHeight != 0 && (layout.getWindowHeight() - previousHeight) < 150) {
      layout.imeListener.onLoadEnd();
    }
  }
}
