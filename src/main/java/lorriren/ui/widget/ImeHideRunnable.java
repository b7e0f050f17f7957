/*
 * When run, reports onLoadError to the layout's imeListener.
 */
package lorriren.ui.widget;

class ImeHideRunnable implements Runnable {
  final ImeFrameLayout layout;

  ImeHideRunnable(ImeFrameLayout layout) {
    this.layout = layout;
  }

  @Override public void run() {
    layout.imeListener.onLoadError();
  }
}
