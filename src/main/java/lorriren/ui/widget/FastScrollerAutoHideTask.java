/*
 * Polling task that hides the fast scroller's handle after three seconds without activity. It
 * reads the scroller's hideStartTime every 100 ms, and it posts the hide through the scroller so
 * that the view change runs on the view's thread.
 */
package lorriren.ui.widget;

class FastScrollerAutoHideTask implements Runnable {

    final RecyclerViewFastScroller scroller;

    FastScrollerAutoHideTask(RecyclerViewFastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void run() {
        // Runs until it is cancelled or the timeout fires; an interrupt is printed and polling
        // goes on.
        while (true) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A hideStartTime of 0 acts as the cancel signal, and the loop ends without hiding.
            if (0L == scroller.hideStartTime) {
                break;
            }
            // For example, with hideStartTime at T, the check at T+3100 sees 3100 > 3000 and posts
            // the hide.
            if (System.currentTimeMillis() - scroller.hideStartTime > 3000L) {
                scroller.post(new FastScrollerHideRunnable(this));
                break;
            }
        }
    }
}
