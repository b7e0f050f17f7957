/*
 * Runnable that PlayCoverTask posts to the UI thread at the start of each cycle to reset both
 * covers to scale 1.3 before scaleCover shrinks them.
 */
package lorriren.util;

import solid.widget.scale.ScalableView;

class CoverScaleUpTask implements Runnable {
    final PlayCoverTask task;
    final ScalableView firstCover;
    final ScalableView secondCover;

    CoverScaleUpTask(PlayCoverTask task, ScalableView mCoverView, ScalableView mCoverViewOne) {
        this.task = task;
        this.firstCover = mCoverView;
        this.secondCover = mCoverViewOne;
    }


    @Override
    public void run() {
        firstCover.setScale(1.3f);
        secondCover.setScale(1.3f);
    }
}
