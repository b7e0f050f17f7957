/*
 * Connects ExpandSuggestionDialog's ten view fields to views in its layout and clears them on
 * unbind. Each lookup uses findRequiredView, which fails with the quoted field name when an id is
 * missing from source.
 */
package lorriren.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.CardView;
import lorriren.ui.widget.mosaic.MosaicView;

public class ExpandSuggestionDialog$$ViewBinder<T extends ExpandSuggestionDialog> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Fields declared as plain View (toolbar, bgLayout and the cancel, save and ignore buttons)
    // take the found view directly with no castView step, so any view type with that id is
    // accepted.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = view;
    view = finder.findRequiredView(source, R.id.bg_layout, "field 'bgLayout'");
    target.bgLayout = view;
    view = finder.findRequiredView(source, R.id.card, "field 'cardView'");
    // Typed fields go through castView, which fails with the same field name if the view is not
    // the declared CardView, TextView or MosaicView.
    target.cardView = finder.<CardView>castView(view, R.id.card, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelBtn'");
    target.cancelBtn = view;
    view = finder.findRequiredView(source, R.id.select_all_btn, "field 'selectAllBtn'");
    target.selectAllBtn = finder.<TextView>castView(view, R.id.select_all_btn, "field 'selectAllBtn'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn'");
    target.saveBtn = view;
    view = finder.findRequiredView(source, R.id.ignore_btn, "field 'ignoreBtn'");
    target.ignoreBtn = view;
    view = finder.findRequiredView(source, R.id.mosaic_view, "field 'mosaicView'");
    target.mosaicView = finder.<MosaicView>castView(view, R.id.mosaic_view, "field 'mosaicView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.<TextView>castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeTextView'");
    target.timeTextView = finder.<TextView>castView(view, R.id.time_text, "field 'timeTextView'");
  }

  /**
   * Nulls every field that bind assigned.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.bgLayout = null;
    target.cardView = null;
    target.cancelBtn = null;
    target.selectAllBtn = null;
    target.saveBtn = null;
    target.ignoreBtn = null;
    target.mosaicView = null;
    target.titleTextView = null;
    target.timeTextView = null;
  }
}
