package lorriren.ui.widget.preview;

import android.support.annotation.Nullable;
import android.view.View;

import com.b.a.c.b.ap;

/**
 * Both callbacks hide the progress view the same way, so it goes away whichever one fires. A null
 * view is allowed, and both return false.
 */
class HideOnLoadListener implements com.b.a.g.d_2 {
    final MediaDetailView detailView;
    final View view;

    HideOnLoadListener(MediaDetailView detailView, View view) {
        this.detailView = detailView;
        this.view = view;
    }

    @Override
    public boolean a(@Nullable ap e, Object model, com.b.a.g.a.h target, boolean isFirstResource) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, com.b.a.g.a.h target, com.b.a.c.a_2 dataSource, boolean isFirstResource) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return false;
    }
}
