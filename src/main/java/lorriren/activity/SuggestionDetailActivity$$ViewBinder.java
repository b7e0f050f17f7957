/*
 * Binds the views of the suggestion detail layout to the activity's fields when ButterKnife.bind
 * runs, and clears them on unbind. Each view is looked up as required, so a missing id fails
 * binding with the field name in the message. Fields with a narrower type go through castView,
 * while fields typed View take the found view directly. The field set must match the @Bind fields
 * in SuggestionDetailActivity.
 */
package lorriren.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class SuggestionDetailActivity$$ViewBinder<T extends SuggestionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = view;
    view = finder.findRequiredView(source, R.id.card, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelBtn'");
    target.cancelBtn = view;
    view = finder.findRequiredView(source, R.id.select_all_btn, "field 'selectAllBtn'");
    target.selectAllBtn = finder.castView(view, R.id.select_all_btn, "field 'selectAllBtn'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn'");
    target.saveBtn = view;
    view = finder.findRequiredView(source, R.id.mosaic_view, "field 'mosaicView'");
    target.mosaicView = finder.castView(view, R.id.mosaic_view, "field 'mosaicView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.time_text, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressView'");
    target.progressView = view;
  }

  /**
   * Nulls exactly the fields that bind filled, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.cardView = null;
    target.cancelBtn = null;
    target.selectAllBtn = null;
    target.saveBtn = null;
    target.mosaicView = null;
    target.titleTextView = null;
    target.timeTextView = null;
    target.progressView = null;
  }
}
