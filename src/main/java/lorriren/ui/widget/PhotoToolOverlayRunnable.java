/*
 * Each run pushes a new, distinct Object into the overlay's subject as a signal.
 */
package lorriren.ui.widget;

class PhotoToolOverlayRunnable implements Runnable {
   final PhotoToolOverlay overlay;

    PhotoToolOverlayRunnable(PhotoToolOverlay overlay1) {
        this.overlay = overlay1;
    }

    @Override
    public void run() {
        this.overlay.subject.onNext(new Object());
    }
}
