/*
 * Forwards every text change in the comment input to the comment view's onEtPostTextChanged,
 * passing the whole current text; the before-change and after-change callbacks are left empty.
 */
package lorriren.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

class MediaSocialCommentTextWatcher implements TextWatcher {
    final MediaSocialCommentView$$ViewBinder binder;
    final MediaSocialCommentView view;

    MediaSocialCommentTextWatcher(MediaSocialCommentView$$ViewBinder binder1, MediaSocialCommentView view1) {
        this.binder = binder1;
        this.view = view1;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        this.view.onEtPostTextChanged(text);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
