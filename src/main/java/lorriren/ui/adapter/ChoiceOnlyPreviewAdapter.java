/*
 * Media pager adapter fixed to the ChoiceOnly view mode, so callers supply only a context and a
 * Glide request manager.
 */
package lorriren.ui.adapter;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import lorriren.ui.mode.ViewMode;
import lorriren.ui.widget.preview.MediaPagerAdapter;

public class ChoiceOnlyPreviewAdapter extends MediaPagerAdapter {
    public ChoiceOnlyPreviewAdapter(Context ctx, RequestManager request) {
        super(ctx, request, ViewMode.ChoiceOnly);
    }
}
