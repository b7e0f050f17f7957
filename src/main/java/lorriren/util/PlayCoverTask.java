/*
 * Background loop that animates two stacked covers in turn for as long as both are shown. Each
 * pass resets both to scale 1.3, shrinks the front cover, crossfades to the back cover, then swaps
 * their roles. While the first view's play_id tag is "playing", a later playCover call returns at
 * once. Both views are tagged "idle" once either one is hidden.
 */
package lorriren.util;

import android.app.Activity;
import android.text.TextUtils;

import com.zhujing.everphotoly.R;

import solid.e.Logger;
import solid.widget.scale.ScalableView;

final class PlayCoverTask implements Runnable {
    final ScalableView firstCover;
    final ScalableView secondCover;
    final Activity activity;

    PlayCoverTask(ScalableView mCoverViewOne, ScalableView mCoverView, Activity activity) {
        this.firstCover = mCoverViewOne;
        this.secondCover = mCoverView;
        this.activity = activity;
    }

    @Override
    public void run() {
        ScalableView mCoverView = firstCover;
        ScalableView mCoverViewOne = secondCover;
        String playId = (String) mCoverView.getTag(R.id.play_id);
        if (!TextUtils.equals("playing", playId)) {
            // alternate the two covers for as long as both stay visible
            while (mCoverView.isShown() && mCoverViewOne.isShown()) {
                mCoverView.setTag(R.id.play_id, "playing");
                mCoverViewOne.setTag(R.id.play_id, "playing");
                activity.runOnUiThread(new CoverScaleUpTask(this, mCoverView, mCoverViewOne));
                CoverAnimator.scaleCover(activity, mCoverView, .3f, 150,50);
                CoverAnimator.fadeCovers(activity, mCoverView, mCoverViewOne, 40, 50);
                // After the swap, the cover that was just faded in is the one scaled and faded out
                // on the next pass.
                ScalableView temporaryCover = mCoverView;
                mCoverView = mCoverViewOne;
                mCoverViewOne = temporaryCover;
            }
            mCoverView.setTag(R.id.play_id, "idle");
            mCoverViewOne.setTag(R.id.play_id, "idle");
            Logger.d(null, "view is not shown. playCover stop");
        }
    }
}
