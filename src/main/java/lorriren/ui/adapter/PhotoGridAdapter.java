/*
 * Mosaic grid adapter with no behaviour of its own; the activity, expected tile size, Glide
 * request manager and view mode all pass straight to MosaicGridAdapter.
 */
package lorriren.ui.adapter;

import android.app.Activity;

import com.bumptech.glide.RequestManager;

import lorriren.ui.mode.ViewMode;
import lorriren.ui.widget.mosaic.MosaicGridAdapter;
import lorriren.ui.widget.mosaic.MosaicSize;

public class PhotoGridAdapter extends MosaicGridAdapter {
    public PhotoGridAdapter(Activity activity, MosaicSize expectedSize, RequestManager request,
                            ViewMode viewMode) {
        super(activity, expectedSize, request, viewMode);
    }
}
