/*
 * Handles taps on a map marker's info window by logging the marker's title under the dialog's tag;
 * the dialog itself is not changed.
 */
package lorriren.ui.widget;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

import solid.e.Logger;

class MediaInfoInfoWindowClickListener implements AMap.OnInfoWindowClickListener {
    final MediaInfoDialog dialog;

    MediaInfoInfoWindowClickListener(MediaInfoDialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Logger.debug(MediaInfoDialog.TAG, marker.getTitle());
    }
}
