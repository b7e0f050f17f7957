/*
 * Looks up each view the comment panel needs by resource id, stores it in the panel's matching
 * field and attaches the panel's handlers: a text watcher on the input and click listeners on the
 * heart, post and close views. bind must run before the panel uses any of these fields, and unbind
 * clears the stored views again.
 */
package lorriren.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zhujing.everphotoly.R;

public class MediaSocialCommentView$$ViewBinder<T extends lorriren.ui.widget.MediaSocialCommentView>
    implements ViewBinder<T>
{

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and, where one exists, the method that needs this
    // view, so a lookup failure can say what depends on the id.
    view = finder.findRequiredView(source, R.id.lmrv_comments, "field 'lmrvComments'");
    target.lmrvComments = finder.castView(view, R.id.lmrv_comments, "field 'lmrvComments'");
    view = finder.findRequiredView(source, R.id.et_post, "field 'etPost' and method 'onEtPostTextChanged'");
    target.etPost = finder.castView(view, R.id.et_post, "field 'etPost'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onEtPostTextChanged(text);
      }
      @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable text) {
      }
    });
    view = finder.findRequiredView(source, R.id.ll_portraits, "field 'llPortraits'");
    target.llPortraits = finder.castView(view, R.id.ll_portraits, "field 'llPortraits'");
    view = finder.findRequiredView(source, R.id.iv_heart, "field 'ivHeart' and method 'onIvHeartClicked'");
    target.ivHeart = finder.castView(view, R.id.iv_heart, "field 'ivHeart'");
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, and the
    // panel gets the clicked view so it can read its selected state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onIvHeartClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onTvPostClicked'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onTvPostClicked(clicked);
      }
    });
    // The close view has no field; only its click is wired, and it collapses the panel.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onIvCloseClicked();
      }
    });
  }

  /**
   * Only the six fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.lmrvComments = null;
    target.etPost = null;
    target.llPortraits = null;
    target.ivHeart = null;
    target.tvTitle = null;
    target.tvPost = null;
  }
}
