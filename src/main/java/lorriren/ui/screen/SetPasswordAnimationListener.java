/*
 * Animation listener that acts only when the animation ends. It clears the password input,
 * switches the info text to the confirm-password prompt, and slides the info container back in
 * from the right.
 */
package lorriren.ui.screen;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zhujing.everphotoly.R;

class SetPasswordAnimationListener implements Animation.AnimationListener{
    final SetPasswordScreen screen;


    SetPasswordAnimationListener(SetPasswordScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The input is reset before the slide-in starts, so the confirm step begins with an empty
        // entry.
        this.screen.resetInput();
        this.screen.tvSetPasswordInfo.setText(R.string.password_password_confirm);
        Animation aniSlideIn = AnimationUtils.loadAnimation(this.screen.activity,
                R.anim.password_slide_in_from_right);
        this.screen.llPasswordInfoContainer.startAnimation(aniSlideIn);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
