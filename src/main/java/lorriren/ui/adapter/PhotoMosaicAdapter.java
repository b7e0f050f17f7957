/*
 * Mosaic adapter that forwards the activity, expected size, Glide request manager and view mode to
 * MosaicAdapter, always passing false for the superclass's boolean argument.
 */
package lorriren.ui.adapter;

import android.app.Activity;

import com.bumptech.glide.RequestManager;

import lorriren.ui.mode.ViewMode;
import lorriren.ui.widget.mosaic.MosaicAdapter;
import lorriren.ui.widget.mosaic.MosaicSize;

public class PhotoMosaicAdapter extends MosaicAdapter {
    public PhotoMosaicAdapter(Activity activity, MosaicSize expectedSize, RequestManager request,
                              ViewMode viewMode) {
        super(activity, expectedSize, request, false, viewMode);
    }
}
