/*
 * Logs the title of a tapped map marker.
 */
package lorriren.ui.widget;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

import solid.e.Logger;

class MediaInfoMarkerClickListener implements AMap.OnMarkerClickListener {
    final MediaInfoDialog dialog;

    MediaInfoMarkerClickListener(MediaInfoDialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Logger.debug(MediaInfoDialog.TAG, marker.getTitle());
        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // runs.
        return false;
    }
}
