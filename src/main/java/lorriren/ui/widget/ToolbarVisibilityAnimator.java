/*
 * Slides a toolbar and an optional footer in and out of view, while an optional header takes the
 * toolbar's place when it is hidden. setShown is the only entry point: it acts only on a real
 * change of state and replaces any running animation. Show and hide each play the toolbar and
 * footer together for 150 ms, with listeners that set visibility at start and end.
 */
package lorriren.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ToolbarVisibilityAnimator {
    /**
     * Starts false, so a first setShown(false) does nothing and no animation runs.
     */
    private boolean shown = false;
    @Nullable
    View footer;
    @Nullable
    View header;
    @NonNull
    Toolbar toolbar;
    @Nullable
    private Animator runningAnimator;

    public ToolbarVisibilityAnimator(@Nullable View header1, @NonNull Toolbar toolBar, @Nullable View footer1) {
        this.header = header1;
        this.toolbar = toolBar;
        this.footer = footer1;
    }

    public void setShown(boolean shown) {
        if (this.shown != shown) {
            this.shown = shown;
            if (this.runningAnimator != null) {
                // Listeners are removed before cancel because cancel still reports the end, which
                // would let the old animation's end handler change visibility after the new
                // animation has begun.
                this.runningAnimator.removeAllListeners();
                this.runningAnimator.cancel();
            }
            if (this.shown) {
                this.showBars();
            } else {
                this.hideBars();
            }
        }

    }

    private void showBars() {
        AnimatorSet set = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();
        // The offsets use the height at call time; a view not yet laid out has height 0 and does
        // not move.
        ObjectAnimator toolBarAnimator = ObjectAnimator.ofFloat(this.toolbar, "translationY", new float[]{-this.toolbar.getHeight(), 0.0F});
        animatorList.add(toolBarAnimator);
        if (this.footer != null) {
            ObjectAnimator footerAnimator = ObjectAnimator.ofFloat(this.footer, "translationY", new float[]{this.footer.getHeight(), 0.0F});
            animatorList.add(footerAnimator);
        }

        set.playTogether(animatorList);
        set.addListener(new ToolbarShowListener(this));
        set.setDuration(150L);
        this.runningAnimator = set;
        set.start();
    }

    private void hideBars() {
        AnimatorSet set = new AnimatorSet();
        List<Animator> animations = new ArrayList<>();
        ObjectAnimator toolbarAnimation = ObjectAnimator.ofFloat(this.toolbar, "translationY", new float[]{0.0F, -this.toolbar.getHeight()});
        animations.add(toolbarAnimation);
        if (this.footer != null) {
            ObjectAnimator footerAnimation = ObjectAnimator.ofFloat(this.footer, "translationY", new float[]{0.0F, this.footer.getHeight()});
            animations.add(footerAnimation);
        }

        set.playTogether(animations);
        set.addListener(new ToolbarHideListener(this));
        set.setDuration(150L);
        this.runningAnimator = set;
        set.start();
    }
}
