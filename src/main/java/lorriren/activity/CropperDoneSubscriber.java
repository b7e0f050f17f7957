package lorriren.activity;

import android.graphics.Bitmap;

import com.zhujing.everphotoly.R;

import java.io.IOException;

import lorriren.util.rx.dialog.LoggingSubscriber;
import solid.e.Logger;
import solid.e.ToastUtils;

/**
 * Sets the cropped bitmap as wallpaper, closes the progress dialog and finishes the cropper.
 */
class CropperDoneSubscriber extends LoggingSubscriber<Bitmap> {
    final CropperActivity activity;

    CropperDoneSubscriber(CropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Bitmap cropped) {
        try {
            activity.wallpaperManager.setBitmap(cropped);
            activity.wallpaperDialog.dismiss();
            activity.finish();
        } catch (IOException e) {
            Logger.e("CropperActivity", "set wallpaper failed: " + e);
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.wallpaperDialog.dismiss();
        ToastUtils.showToast(activity, R.string.action_fail);
    }
}
