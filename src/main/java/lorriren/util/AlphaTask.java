/*
 * Runnable that CoverAnimator.fadeCovers posts to the UI thread to set two image views' opacity in
 * one step, so the outgoing and incoming covers change together.
 */
package lorriren.util;

import android.widget.ImageView;

final class AlphaTask implements Runnable {
    final ImageView firstView;
    final float firstAlpha;
    final ImageView secondView;
    final float secondAlpha;

    AlphaTask(ImageView imageView, float v, ImageView imageView1, float newA) {
        this.firstView = imageView;
        this.firstAlpha = v;
        this.secondView = imageView1;
        this.secondAlpha = newA;
    }


    @Override
    public void run() {
        firstView.setAlpha(firstAlpha);
        secondView.setAlpha(secondAlpha);
    }
}
