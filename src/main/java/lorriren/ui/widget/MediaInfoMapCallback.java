/*
 * Logs, under the dialog's tag, whether a map operation given this callback finished or was
 * cancelled; no other state is touched.
 */
package lorriren.ui.widget;

import com.amap.api.maps2d.AMap;

import solid.e.Logger;

class MediaInfoMapCallback implements AMap.CancelableCallback {
    final MediaInfoDialog dialog;

    MediaInfoMapCallback(MediaInfoDialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public void onFinish() {
        Logger.debug(MediaInfoDialog.TAG, "onFinish");
    }

    @Override
    public void onCancel() {
        Logger.debug(MediaInfoDialog.TAG, "onCancel");
    }
}
