/*
 * View and drawable helpers: density conversion, API-level switches for background and
 * invalidation, tinting through DrawableCompat, soft keyboard control, screen size through
 * DisplayUtils, and the displayed size of an ImageView's drawable.
 */
package solid.e;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import solid.b.DisplayUtils;

public final class ViewUtils {
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds half up for positive values; for example, 3dp at
        // density 1.5 gives 4.5 + 0.5, which is 5px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setViewAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void setViewBackground(View view, Drawable background) {
        // setBackground exists from Jelly Bean on; older levels use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    public static void invalidateView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Schedules the redraw for the next animation frame rather than invalidating at once.
            view.postInvalidateOnAnimation();
        } else {
            view.invalidate();
        }
    }

    public static Drawable getTintedDrawable(Context context, int color, @DrawableRes int drawableResId) {
        // Loads the resource, then passes it to tintDrawable.
        return tintDrawable(color, context.getResources().getDrawable(drawableResId));
    }

    public static Drawable getTintedDrawable(Context context, ColorStateList colorState, @DrawableRes int drawableResId) {
        return tintDrawable(colorState, context.getResources().getDrawable(drawableResId));
    }

    public static Drawable tintDrawable(int color, Drawable drawable) {
        if (drawable == null) {
            return null;
        } else {
            // Wrapping can return a different drawable, so callers must use the returned one for
            // the tint to show; a null input gives null.
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, color);
            return drawable;
        }
    }

    public static Drawable tintDrawable(ColorStateList colorState, Drawable drawable) {
        if (drawable == null) {
            return null;
        } else {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(drawable, colorState);
            return drawable;
        }
    }

    public static void hideSoftInput(Activity activity, View view, boolean showSoftInput) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // When a view is given, the keyboard is hidden through the view's window token and
            // showSoftInput is not read.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            // Without a view, the method only sets the window's soft input mode, to visible or
            // hidden according to the flag.
            activity.getWindow().setSoftInputMode(showSoftInput ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    public static int getScreenWidth(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        // Width of the default display, as computed by DisplayUtils.
        return DisplayUtils.getWidth(defaultDisplay);
    }

    public static int getScreenHeight(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        return DisplayUtils.getHeight(defaultDisplay);
    }

    public static int[] getScaledImageSize(ImageView imageView) {
        float[] values = new float[9];
        imageView.getImageMatrix().getValues(values);

        // x,y方向上的缩放比例
        float scaleX = values[Matrix.MSCALE_X];
        float scaleY = values[Matrix.MSCALE_Y];

        Drawable d = imageView.getDrawable();

        int[] size = new int[2];
        // Without a drawable the result stays {0, 0}.
        if (d != null) {
            int width = d.getIntrinsicWidth();
            int height = d.getIntrinsicHeight();

            // The intrinsic size is multiplied by the matrix scale terms, and translation has no
            // effect; for example, a 200 by 100 drawable at scale 0.5 gives {100, 50}.
            width = Math.round(width * scaleX);
            height = Math.round(height * scaleY);

            size[0] = width;
            size[1] = height;
        }

        return size;
    }
}
