/*
 * Binds the toolbar and web view of the web layout to WebActivity's fields, failing with the field
 * name if either id is missing, and nulls both on unbind.
 */
package lorriren.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.webview = null;
  }
}
