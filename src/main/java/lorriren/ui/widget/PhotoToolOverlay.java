/*
 * Overlay holding a toolbar plus optional edit, share and bottom bars, shown and hidden together
 * with the system bars. Attaching shows the system UI and, unless cancelAutoHide was called, posts
 * hideRunnable for three seconds later; a touch reaching onInterceptTouchEvent, or detaching,
 * removes that post. showTools and hideTools switch toolsVisible, the system UI flags and the
 * bars' alpha. setEditing swaps the main toolbar for the edit toolbar and share bar by sliding
 * them, and setBottomBarEnable slides the bottom bar; each animation reports to a listener object
 * built with this overlay.
 */
package lorriren.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import rx.Observable;
import rx.subjects.PublishSubject;
import solid.e.SdkLevels;

import java.util.ArrayList;
import java.util.List;

public class PhotoToolOverlay extends FrameLayout {
    /**
     * Optional bars stay null when the inflated layout lacks them, so the code checks them before
     * each use.
     */
    @Nullable @Bind(R.id.bottom_bar) View botbar;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Nullable @Bind(R.id.edit_toolbar) Toolbar editToolbar;
    @Nullable @Bind(R.id.share_bar) ShareBar shareBar;

    /**
     * Handed out by asObservable as a plain Observable; nothing in this class emits on it.
     */
    PublishSubject<Object> subject = PublishSubject.create();
    private Runnable hideRunnable = new PhotoToolOverlayRunnable(this);

    /**
     * toolsVisible follows the last showTools or hideTools call; bottomBarEnabled and editing
     * decide which bars fadeInTools brings back.
     */
    private boolean toolsVisible = true;
    boolean bottomBarEnabled = true;
    boolean editing = false;
    private boolean autoHideEnabled = true;
    /**
     * The running edit slide, kept so a later setEditing call can cancel it.
     */
    private Animator editAnimator;

    public PhotoToolOverlay(Context context) {
        super(context);
    }

    public PhotoToolOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoToolOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Lets the overlay take the system window insets, so its bars are padded clear of the
        // status and navigation bars even though the LAYOUT_ flags lay content out beneath them.
        setFitsSystemWindows(true);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        applySystemUiVisible();
        if (autoHideEnabled) {
            scheduleAutoHide();
        }
    }

    @Override public void onDetachedFromWindow() {
        removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any touch that reaches the overlay cancels the pending auto-hide; it is not rescheduled
        // here.
        removeCallbacks(hideRunnable);
        return super.onInterceptTouchEvent(ev);
    }

    public Observable<Object> asObservable() {
        return subject;
    }

    public boolean isToolsVisible() {
        return toolsVisible;
    }

    public void showTools() {
        toolsVisible = true;
        applySystemUiVisible();
        fadeInTools();
    }

    public void hideTools() {
        toolsVisible = false;
        applySystemUiHidden();
        // With SdkLevels.SDK14_A the bars fade out; otherwise they turn invisible at once.
        if (SdkLevels.SDK14_A) {
            fadeOutTools();
        } else {
            if (toolbar != null) toolbar.setVisibility(View.INVISIBLE);
            if (editToolbar != null) editToolbar.setVisibility(View.INVISIBLE);
            if (botbar != null) botbar.setVisibility(View.INVISIBLE);
            if (shareBar != null) shareBar.setVisibility(View.INVISIBLE);
        }
    }

    public void cancelAutoHide() {
        // Also stops the hide from being posted on later attaches.
        autoHideEnabled = false;
        removeCallbacks(hideRunnable);
    }

    public void setBottomBarEnable(boolean bottomBarEnabled) {
        // Repeated calls with the same value do nothing, so no animation restarts.
        if (this.bottomBarEnabled != bottomBarEnabled) {
            this.bottomBarEnabled = bottomBarEnabled;
            if (this.bottomBarEnabled) {
                showBottomBar();
            } else {
                hideBottomBar();
            }
        }
    }

    public void setEditing(boolean editing) {
        if (this.editing != editing) {
            this.editing = editing;
            // Listeners are removed before cancel because cancel still fires the end callback,
            // which would otherwise let the old listener act after the new state is set.
            if (editAnimator != null) {
                editAnimator.removeAllListeners();
                editAnimator.cancel();
            }
            // Tools are shown on every change so the bar being swapped in or out is visible.
            showTools();
            if (this.editing) {
                animateEditToolbarIn();
            } else {
                animateEditToolbarOut();
            }
        }
        // Runs even when editing was already set, so no auto-hide fires while editing.
        if (this.editing) {
            removeCallbacks(hideRunnable);
        }
    }

    private void animateEditToolbarIn() {
        if (editToolbar != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            List<Animator> animators = new ArrayList<>();
            // The edit toolbar drops in from one height above its place and the share bar rises
            // from one height below, both over 150 ms.
            animators.add(ObjectAnimator.ofFloat(editToolbar, "translationY", -editToolbar.getHeight(), 0));
            if (shareBar != null) {
                animators.add(ObjectAnimator.ofFloat(shareBar, "translationY", shareBar.getHeight(), 0));
            }
            animatorSet.playTogether(animators);
            animatorSet.addListener(new EditBarVisibilityListener(this));
            animatorSet.setDuration(150);
            editAnimator = animatorSet;
            animatorSet.start();
        }
    }

    private void animateEditToolbarOut() {
        if (editToolbar != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            List<Animator> animators = new ArrayList<>();
            // Reverse slide: the bars leave by their own heights, up and down respectively.
            animators.add(ObjectAnimator.ofFloat(editToolbar, "translationY", 0, -editToolbar.getHeight()));
            if (shareBar != null) {
                animators.add(ObjectAnimator.ofFloat(shareBar, "translationY", 0, shareBar.getHeight()));
            }
            animatorSet.playTogether(animators);
            animatorSet.addListener(new MainBarVisibilityListener(this));
            animatorSet.setDuration(150);
            editAnimator = animatorSet;
            animatorSet.start();
        }
    }

    private void showBottomBar() {
        if (botbar != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            // A single value animates from the current translationY back to 0, so it works whether
            // or not a hide slide finished.
            animatorSet.play(ObjectAnimator.ofFloat(botbar, "translationY", 0));
            animatorSet.addListener(new BottomBarShowListener(this));
            animatorSet.start();
        }
    }

    private void hideBottomBar() {
        if (botbar != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            // Slides the bottom bar down by its own height; with no duration set, the animator
            // default applies.
            animatorSet.play(ObjectAnimator.ofFloat(botbar, "translationY", 0, botbar.getHeight()));
            animatorSet.addListener(new BottomBarHideListener(this));
            animatorSet.start();
        }
    }

    private void scheduleAutoHide() {
        postDelayed(hideRunnable, 3000);
    }

    @SuppressLint("NewApi")
    private void applySystemUiVisible() {
        // The LAYOUT_ flags keep content laid out under the system bars in both states, so showing
        // or hiding bars does not resize the layout; IMMERSIVE keeps hidden bars hidden until the
        // user swipes from an edge.
        if (SdkLevels.SDK16_A) {
            // Flyme builds also keep the navigation bar hidden
            if (Build.DISPLAY != null && Build.DISPLAY.startsWith("Flyme")) {
                setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                                | View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else {
                setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                                | View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        }
    }

    @SuppressLint("NewApi")
    private void applySystemUiHidden() {
        if (SdkLevels.SDK16_A) {
            // Adds HIDE_NAVIGATION and FULLSCREEN to the layout flags, hiding both the navigation
            // and status bars.
            setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    private void fadeInTools() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Only the bars for the current mode come back: the main toolbar outside editing, the edit
        // toolbar and share bar while editing, and the bottom bar only while enabled. Each play
        // call adds an independent node, so all fades start together.
        if (!editing && toolbar != null) {
            animatorSet.play(ObjectAnimator.ofFloat(toolbar, "alpha", 0f, 1f));
        }
        if (editing && editToolbar != null) {
            animatorSet.play(ObjectAnimator.ofFloat(editToolbar, "alpha", 0f, 1f));
        }
        if (editing && shareBar != null) {
            animatorSet.play(ObjectAnimator.ofFloat(shareBar, "alpha", 0f, 1f));
        }
        if (bottomBarEnabled && botbar != null) {
            animatorSet.play(ObjectAnimator.ofFloat(botbar, "alpha", 0f, 1f));
        }
        animatorSet.setDuration(150)
                .addListener(new OverlayShowListener(this));
        animatorSet.start();
    }

    private void fadeOutTools() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Every present bar fades regardless of mode, since whichever is showing must go.
        if (toolbar != null) {
            animatorSet.play(ObjectAnimator.ofFloat(toolbar, "alpha", 1f, 0f));
        }
        if (editToolbar != null) {
            animatorSet.play(ObjectAnimator.ofFloat(editToolbar, "alpha", 1f, 0f));
        }
        if (shareBar != null) {
            animatorSet.play(ObjectAnimator.ofFloat(shareBar, "alpha", 1f, 0f));
        }
        if (botbar != null) {
            animatorSet.play(ObjectAnimator.ofFloat(botbar, "alpha", 1f, 0f));
        }
        animatorSet.setDuration(150)
                .addListener(new OverlayHideListener(this));
        animatorSet.start();
    }
}
