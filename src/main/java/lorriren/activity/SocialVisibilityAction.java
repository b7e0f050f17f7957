/*
 * Shows or hides the preview screen's social layer according to each emitted FlagHolder.
 */
package lorriren.activity;

import lorriren.selection.FlagHolder;
import lorriren.ui.screen.LikedMediasPreviewScreen;
import lorriren.ui.widget.MediaSocialView;

class SocialVisibilityAction implements rx.functions.Action1 {
    final LikedMediasPreviewActivity activity;

    SocialVisibilityAction(LikedMediasPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        updateSocialVisibility((FlagHolder)o);
    }

    public void updateSocialVisibility(FlagHolder flagHolder) {
        MediaSocialView socialLayer = this.activity.screen.getSocialLayer();
        // The layer may be absent, in which case the flag is ignored.
        if(socialLayer != null) {
            if(flagHolder.isEnabled()) {
                // 0 is View.VISIBLE. The other branch uses 4, which is View.INVISIBLE: it hides
                // the layer but keeps its layout space.
                socialLayer.setVisibility(0);
            } else {
                socialLayer.setVisibility(4);
            }
        }
    }
}
