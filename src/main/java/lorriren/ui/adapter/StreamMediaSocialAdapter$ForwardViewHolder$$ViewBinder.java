/*
 * Wires a forward row's avatar and text views into a forward holder, and unbind clears both fields
 * again. The text field is looked up under the comment_info id, so the forward layout must reuse
 * that id for its text view.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class StreamMediaSocialAdapter$ForwardViewHolder$$ViewBinder<T extends StreamMediaSocialAdapter$ForwardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        // The id is comment_info, while the field it fills is named forwardInfo.
        view = finder.findRequiredView(source, R.id.comment_info, "field 'forwardInfo'");
        target.forwardInfo = finder.castView(view, R.id.comment_info, "field 'forwardInfo'");
    }

    @Override public void unbind(T target) {
        target.avatar = null;
        target.forwardInfo = null;
    }
}
