/*
 * Butter Knife binder that copies views from the invite-code layout into a
 * StreamInviteCodeScreen's fields and clears them again. bind is called with the screen and the
 * source to search, and unbind nulls the same eight fields so the screen stops holding the views.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class StreamInviteCodeScreen$$ViewBinder<T extends lorriren.ui.screen.StreamInviteCodeScreen> implements ViewBinder<T> {
  /**
   * Each field is looked up by id with findRequiredView, which fails with the quoted field
   * description when the id is absent. The found view is then cast to the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // contentLayout and progressView are declared as plain View, so the found view is assigned
    // without a cast.
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progressView'");
    target.progressView = view;
    view = finder.findRequiredView(source, R.id.code, "field 'codeTextView'");
    target.codeTextView = finder.castView(view, R.id.code, "field 'codeTextView'");
    view = finder.findRequiredView(source, R.id.share_weixin, "field 'shareWeixin'");
    target.shareWeixin = finder.castView(view, R.id.share_weixin, "field 'shareWeixin'");
    view = finder.findRequiredView(source, R.id.share_qq, "field 'shareQQ'");
    target.shareQQ = finder.castView(view, R.id.share_qq, "field 'shareQQ'");
    view = finder.findRequiredView(source, R.id.share_sms, "field 'shareSms'");
    target.shareSms = finder.castView(view, R.id.share_sms, "field 'shareSms'");
    view = finder.findRequiredView(source, R.id.expire, "field 'expire'");
    target.expire = finder.castView(view, R.id.expire, "field 'expire'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.contentLayout = null;
    target.progressView = null;
    target.codeTextView = null;
    target.shareWeixin = null;
    target.shareQQ = null;
    target.shareSms = null;
    target.expire = null;
  }
}
