/*
 * Links the comment panel's slide events to the keyboard and to the view's state. Hiding collapses
 * the view, clears the reply target and hint, and closes the soft keyboard. Showing may open the
 * keyboard, and slide progress goes to animatingEvent.
 */
package lorriren.ui.widget;

import android.view.inputmethod.InputMethodManager;

class SlidingPanelKeyboardCallback implements SlidingPanelCallback {
    final MediaSocialCommentView view;

    SlidingPanelKeyboardCallback(MediaSocialCommentView view1) {
        this.view = view1;
    }

    @Override
    public void onPanelHide() {
        this.view.expanded = false;
        ((rx.subjects.PublishSubject) this.view.clickEvent).onNext((Object) null);
        this.view.etPost.setHint("");
        this.view.replyTarget = null;
        InputMethodManager inputMethodManager = (InputMethodManager) this.view.getContext().getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(this.view.etPost.getWindowToken(), 0);
    }

    @Override
    public void onPanelShow() {
        // The keyboard opens only on a collapsed-to-shown change and only when shouldShowKeyboard
        // is set, so a repeated show report does not refocus.
        if (!this.view.expanded && this.view.shouldShowKeyboard) {
            this.view.etPost.requestFocus();
            InputMethodManager imm = (InputMethodManager) this.view.getContext().getSystemService("input_method");
            imm.showSoftInput(this.view.etPost, 0);
        }

        this.view.expanded = true;
        ((rx.subjects.PublishSubject) this.view.clickEvent).onNext((Object) null);
    }

    @Override
    public void onPanelSlide(float progress) {
        this.view.animatingEvent.onNext(progress);
    }
}
