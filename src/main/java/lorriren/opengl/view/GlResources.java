package lorriren.opengl.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.zhujing.everphotoly.R;

import lorriren.opengl.data.MediaObject;

/**
 * Sizes the viewer takes from the app's resources and the display.
 */
public final class GlResources {
    // side of a small square thumbnail, in dp
    private static final int MICROTHUMBNAIL_DP = 100;

    private static int playIconSize;

    private GlResources() {
    }

    /**
     * Reads the play icon's size and sets the decode target sizes: the longer display side for a
     * full picture, 100 dp for a small thumbnail.
     */
    public static void init(Context context) {
        Resources res = context.getResources();
        Drawable icon = res.getDrawable(R.drawable.icon_details_play);
        playIconSize = Math.max(icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        DisplayMetrics metrics = res.getDisplayMetrics();
        MediaObject.setTargetSizes(Math.max(metrics.widthPixels, metrics.heightPixels),
                Math.round(metrics.density * MICROTHUMBNAIL_DP));
    }

    public static int getPlayIconSize(Context context) {
        if (playIconSize == 0) {
            init(context);
        }
        return playIconSize;
    }
}
