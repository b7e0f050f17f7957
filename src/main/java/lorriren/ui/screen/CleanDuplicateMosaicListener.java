/*
 * Forwards the mosaic widget's load-more request to the screen by pushing a null Void signal onto
 * its deleteSubject. No data travels with the signal.
 */
package lorriren.ui.screen;

import lorriren.ui.widget.mosaic.LoadMoreCallback;

class CleanDuplicateMosaicListener implements LoadMoreCallback {
    final CleanDuplicateScreen screen;

    CleanDuplicateMosaicListener(CleanDuplicateScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onLoadMore() {
        this.screen.deleteSubject.onNext((Void) null);
    }
}
