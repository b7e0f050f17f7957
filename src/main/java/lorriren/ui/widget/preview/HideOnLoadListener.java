/*
 * Glide request listener that hides one view once an image load ends, whether it succeeded or
 * failed; the detail view passes its progress indicator here.
 */
package lorriren.ui.widget.preview;

import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

class HideOnLoadListener implements com.bumptech.glide.request.RequestListener {
    final MediaDetailView detailView;
    final View view;

    HideOnLoadListener(MediaDetailView detailView, View view) {
        this.detailView = detailView;
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // Returning false leaves the failure unhandled here, so Glide still applies its own
        // handling to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // False again, so Glide still hands the loaded resource to the target as usual.
        return false;
    }
}
