/*
 * Finds each view a pending-stream card holder needs in the source by id, and assigns it to the
 * matching holder field. unbind clears those fields again. findRequiredView fails when an id is
 * absent, and castView converts the view to the field's declared type. The two buttons are plain
 * View fields, so they are assigned without a cast.
 */
package lorriren.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class CardStackView$PendingStreamViewHolder$$ViewBinder<T extends CardStackView$PendingStreamViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.images, "field 'feedMultiImageView'");
    target.feedMultiImageView = finder.castView(view, R.id.images, "field 'feedMultiImageView'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'buttonConfirm'");
    target.buttonConfirm = view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'buttonCancel'");
    target.buttonCancel = view;
  }

  /**
   * Nulling every field drops the holder's references to the views it was bound to.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textTime = null;
    target.feedMultiImageView = null;
    target.buttonConfirm = null;
    target.buttonCancel = null;
  }
}
