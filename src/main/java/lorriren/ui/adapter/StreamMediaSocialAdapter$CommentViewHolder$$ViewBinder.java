/*
 * Wires the comment row's views into a comment holder: bind finds each required view by id in the
 * source and casts it into the matching field, and unbind sets those same three fields back to
 * null so the holder drops its references to the row's views.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class StreamMediaSocialAdapter$CommentViewHolder$$ViewBinder<T extends StreamMediaSocialAdapter$CommentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field description is what ButterKnife reports if this id is missing from the
        // inflated layout.
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.comment_info, "field 'commentInfo'");
        target.commentInfo = finder.castView(view, R.id.comment_info, "field 'commentInfo'");
        view = finder.findRequiredView(source, R.id.comment_time, "field 'commentTime'");
        target.commentTime = finder.castView(view, R.id.comment_time, "field 'commentTime'");
    }

    @Override public void unbind(T target) {
        target.avatar = null;
        target.commentInfo = null;
        target.commentTime = null;
    }
}
