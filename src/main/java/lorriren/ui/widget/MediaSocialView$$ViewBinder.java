/*
 * Looks up the social bar's views by id, stores each in the matching field of the target and wires
 * the share view's click to the view's share handler. Every lookup is required, so each id must
 * exist in the inflated layout. unbind clears the same ten fields.
 */
package lorriren.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zhujing.everphotoly.R;

public class MediaSocialView$$ViewBinder<T extends lorriren.ui.widget.MediaSocialView> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The comment panel field is found under the content_layout id, and the list field uses
    // lmrv_comments, an id that the comment panel's own binder also looks up.
    view = finder.findRequiredView(source, R.id.content_layout, "field 'commentsLayout'");
    target.commentsLayout = finder.castView(view, R.id.content_layout, "field 'commentsLayout'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.lmrv_comments, "field 'expandCommentListView'");
    target.expandCommentListView = finder.castView(view, R.id.lmrv_comments, "field 'expandCommentListView'");
    view = finder.findRequiredView(source, R.id.like_btn, "field 'likeBtn'");
    target.likeBtn = finder.castView(view, R.id.like_btn, "field 'likeBtn'");
    view = finder.findRequiredView(source, R.id.like_animate_btn, "field 'likeAnimateBtn'");
    target.likeAnimateBtn = finder.castView(view, R.id.like_animate_btn, "field 'likeAnimateBtn'");
    view = finder.findRequiredView(source, R.id.add_comment_btn, "field 'addCommentBtn'");
    target.addCommentBtn = finder.castView(view, R.id.add_comment_btn, "field 'addCommentBtn'");
    view = finder.findRequiredView(source, R.id.iv_triangle, "field 'ivTriangle'");
    target.ivTriangle = finder.castView(view, R.id.iv_triangle, "field 'ivTriangle'");
    view = finder.findRequiredView(source, R.id.tv_praise_count, "field 'tvPraiseCount'");
    target.tvPraiseCount = finder.castView(view, R.id.tv_praise_count, "field 'tvPraiseCount'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.ic_share, "field 'ivShare' and method 'onIcShareClicked'");
    target.ivShare = finder.castView(view, R.id.ic_share, "field 'ivShare'");
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, which
    // forwards to onIcShareClicked without passing the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onIcShareClicked();
      }
    });
  }

  /**
   * The share click listener stays on its view after the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.commentsLayout = null;
    target.llBottom = null;
    target.expandCommentListView = null;
    target.likeBtn = null;
    target.likeAnimateBtn = null;
    target.addCommentBtn = null;
    target.ivTriangle = null;
    target.tvPraiseCount = null;
    target.tvCommentCount = null;
    target.ivShare = null;
  }
}
