/*
 * After the like pop-in animation ends, selects the real like button, hides the animated copy and
 * shows the like count. The count is empty for none, and three ids show "3".
 */
package lorriren.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class MediaSocialLikeAnimatorListener extends AnimatorListenerAdapter {
    final MediaSocialLikeClickListener owner;

    MediaSocialLikeAnimatorListener(MediaSocialLikeClickListener owner1) {
        this.owner = owner1;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.owner.view.likeBtn.setSelected(true);
        this.owner.view.likeAnimateBtn.setVisibility(View.INVISIBLE);
        this.owner.view.tvPraiseCount.setText(this.owner.view.likeUserIds.size() == 0 ? "" : String.valueOf(this.owner.view.likeUserIds.size()));

    }
}
