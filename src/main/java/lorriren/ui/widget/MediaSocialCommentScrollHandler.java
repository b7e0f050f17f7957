/*
 * Animates the comment panel between shown and hidden with the view's Scroller, taking one step
 * per message every 16 ms. Code 1 drives toward hidden (dragDelta at the view height, progress 0)
 * and code 2 toward shown (dragDelta 0, progress 1). Each step reports progress to the optional
 * callback and redraws; the last step clears locked and reports hide or show.
 */
package lorriren.ui.widget;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class MediaSocialCommentScrollHandler extends Handler {
    final MediaSocialCommentView view;
    final SlidingPanelCallback callback;

    MediaSocialCommentScrollHandler(MediaSocialCommentView view1, SlidingPanelCallback callback1) {
        this.view = view1;
        this.callback = callback1;
    }

    @Override
    public void handleMessage(Message msg) {
        this.scrollStep(msg.what);
        this.view.invalidate();
    }

    private void scrollStep(int stage) {
        // computeScrollOffset must run first so that getCurrY reflects the current time.
        this.view.scroller.computeScrollOffset();
        int currY = this.view.scroller.getCurrY();
        if (currY == this.view.scroller.getFinalY()) {
            switch (stage) {
                case 1:
                    this.view.dragDelta = this.view.getMeasuredHeight();
                    this.view.progress = 0.0F;
                    this.view.locked = false;
                    if (this.callback != null) {
                        this.callback.onPanelHide();
                        this.callback.onPanelSlide(this.view.progress);
                    }
                    break;
                case 2:
                    this.view.dragDelta = 0;
                    this.view.progress = 1.0F;
                    this.view.locked = false;
                    if (this.callback != null) {
                        this.callback.onPanelShow();
                        this.callback.onPanelSlide(this.view.progress);
                    }
            }
        } else {
            this.view.dragDelta = this.view.scroller.getCurrY();
            // Progress falls as the panel moves down; for example, height 800 and currY 200 give 1
            // - 0.25 = 0.75.
            this.view.progress = 1.0F - (float) this.view.dragDelta / (float) this.view.getMeasuredHeight();
            if (this.callback != null) {
                this.callback.onPanelSlide(this.view.progress);
            }

            this.sendEmptyMessageAtTime(stage, SystemClock.uptimeMillis() + 16L);
        }

    }

    final void animateIn() {
        // Clearing pending codes 1 and 2 stops an earlier loop from running alongside the new one.
        this.removeMessages(2);
        this.removeMessages(1);
        // Scrolls from 0 to the full height over 200 ms and finishes with code 1, the hidden
        // state.
        this.view.scroller.startScroll(0, 0, 0, this.view.getMeasuredHeight(), 200);
        this.view.locked = true;
        this.sendEmptyMessageAtTime(1, SystemClock.uptimeMillis() + 16L);
    }

    final void animateOut() {
        this.removeMessages(2);
        this.removeMessages(1);
        this.view.scroller.startScroll(0, this.view.getMeasuredHeight(), 0, -this.view.getMeasuredHeight(), 200);
        this.view.locked = true;
        this.sendEmptyMessageAtTime(2, SystemClock.uptimeMillis() + 16L);
    }

    final void settle() {
        this.removeMessages(2);
        this.removeMessages(1);
        // A negative dragDelta counts as 0. Above 0.85 progress the panel returns to shown in 200
        // * progress ms, so 0.9 gives 180. Otherwise it falls to hidden in (1 - progress) * 1000
        // ms, capped at 200, so 0.85 gives 150 and 0.5 gives 200.
        int currY = Math.max(0, this.view.dragDelta);
        if (this.view.progress > 0.85F) {
            this.view.scroller.startScroll(0, currY, 0, -currY, (int) (200.0F * this.view.progress));
            this.view.locked = true;
            this.sendEmptyMessageAtTime(2, SystemClock.uptimeMillis() + 16L);
        } else {
            this.view.scroller.startScroll(0, currY, 0, this.view.getMeasuredHeight() - currY, Math.min(200, (int) ((1.0F - this.view.progress) * 1000.0F)));
            this.view.locked = true;
            this.sendEmptyMessageAtTime(1, SystemClock.uptimeMillis() + 16L);
        }

    }
}
