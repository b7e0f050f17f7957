/*
 * Toggles the social view's like state on click. Unliking removes the view's mediaId from
 * likeUserIds, deselects the button and emits false. Liking adds the id, emits true and plays a
 * pop-in on a separate animated button. In both cases the comments layout receives the updated id
 * list.
 */
package lorriren.ui.widget;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

class MediaSocialLikeClickListener implements View.OnClickListener {
    final MediaSocialView view;

    MediaSocialLikeClickListener(MediaSocialView view1) {
        this.view = view1;
    }

    @Override
    public void onClick(View clicked) {
        if (this.view.likeBtn.isSelected()) {
            this.view.likeUserIds.remove(Long.valueOf(this.view.mediaId));
            this.view.likeBtn.setSelected(false);
            this.view.likeEvent.onNext(false);
            this.view.commentsLayout.setLikeUsers(this.view.likeUserIds);
        } else {
            this.view.likeUserIds.add(Long.valueOf(this.view.mediaId));
            this.view.likeEvent.onNext(true);
            this.view.commentsLayout.setLikeUsers(this.view.likeUserIds);
            this.view.likeAnimateBtn.setVisibility(View.VISIBLE);
            this.view.likeAnimateBtn.setSelected(true);
            // Centered pivots make the 0-to-1 scale, over 200 ms with deceleration, grow from the
            // middle.
            this.view.likeAnimateBtn.setPivotX((float) (this.view.likeAnimateBtn.getWidth() / 2));
            this.view.likeAnimateBtn.setPivotY((float) (this.view.likeAnimateBtn.getHeight() / 2));
            this.view.likeAnimateBtn.setScaleX(0.0F);
            this.view.likeAnimateBtn.setScaleY(0.0F);
            ViewPropertyAnimator propertyAnimator = this.view.likeAnimateBtn.animate().scaleX(1.0F).scaleY(1.0F).setInterpolator(new DecelerateInterpolator()).setDuration(200L);
            // The like button itself is marked selected only when this animation ends.
            propertyAnimator.setListener(new MediaSocialLikeAnimatorListener(this));
            propertyAnimator.start();
        }
    }
}
