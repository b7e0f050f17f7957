/*
 * Drives the two-cover slideshow. playCover starts a background thread running PlayCoverTask,
 * which calls scaleCover and fadeCovers. Those methods sleep on that thread between steps and post
 * each visual change to the UI thread.
 */
package lorriren.util;

import android.app.Activity;
import android.widget.ImageView;

import lorriren.App;
import solid.e.ViewUtils;
import solid.widget.scale.ScalableView;

public class CoverAnimator {
    /**
     * animation for ScalableView
     */
    public static void playCover(final Activity activity, ScalableView firstCover, ScalableView secondCover) {
        new Thread(new PlayCoverTask(firstCover, secondCover, activity)).start();
    }

    /**
     * Steps the scale down from 1.001+v toward 1.001 over i steps, sleeping j ms before each; with
     * v=.3 and i=150 the scales run 1.299, 1.297 … 1.001, and the loop stops early once the scaled
     * image no longer exceeds the screen in both width and height.
     */
    static void scaleCover(Activity activity, ScalableView mCoverView, float v, int i,int j) {
        float step = v/i;
        for (int index = 1; index <= i; index ++) {
            pauseThread(j);
            float scale = 1.001f + v - index * step;
            activity.runOnUiThread(new ScaleTask(mCoverView,scale));
            int width = App.getInstance().getScreenWidth();
            int height = App.getInstance().getScreenHeight();
            int[] scaledImageSize = ViewUtils.getScaledImageSize(mCoverView);
            if (scaledImageSize[0] > width && scaledImageSize[1] > height) {

            }else{
                break;
            }
        }
    }


    /**
     * With i=40 each step moves 0.025, so the first view goes 0.975→0 while the second goes
     * 0.025→1.
     */
    static void fadeCovers(Activity activity, ImageView imageView, ImageView viewOne, int i, int i1) {
        float step = 1f/i;
        for (int index = 1; index <= i; index ++) {
            pauseThread(i1);
            activity.runOnUiThread(new AlphaTask(imageView,(1f - step * index),viewOne,step * index));
        }
    }


    private static void pauseThread(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
