/*
 * Shows or hides the preview screen's social layer according to the emitted FlagHolder's enabled
 * state, and does nothing when the screen has no social layer.
 */
package lorriren.activity;

import android.view.View;

import lorriren.selection.FlagHolder;
import lorriren.ui.screen.StreamPreviewScreen;
import lorriren.ui.widget.MediaSocialView;

class SocialVisibilityAction2 implements rx.functions.Action1 {

    final StreamPreviewActivity activity;

    SocialVisibilityAction2(StreamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        updateSocialVisibility((FlagHolder) o);
    }

    public void updateSocialVisibility(FlagHolder holder) {
        MediaSocialView view = activity.screen.getSocialLayer();
        if (view != null) {
            if (holder.isEnabled()) {
                view.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE is used instead of GONE, so the hidden view keeps its space in the
                // layout and nothing shifts when it is toggled.
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

}
