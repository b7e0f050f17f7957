/*
 * Binds and releases the five view fields of the message content row by resource id. `bind` looks
 * each id up in `source` with `findRequiredView` and casts it to the field's declared type, which
 * makes a missing view an error at bind time rather than a null field later. `unbind` nulls the
 * same five fields so the holder stops referencing its views.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class MessageAdapter$ContentViewHolder$$ViewBinder<T extends MessageAdapter$ContentViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.new_flag, "field 'newFlag'");
    // `newFlag` is declared as a plain `View`, so it is assigned directly without a `castView`
    // check.
    target.newFlag = view;
    view = finder.findRequiredView(source, R.id.laminated_image, "field 'laminatedImagesLayout'");
    target.laminatedImagesLayout = finder.castView(view, R.id.laminated_image, "field 'laminatedImagesLayout'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields set in `bind`, in the same order.
    target.avatarView = null;
    target.title = null;
    target.time = null;
    target.newFlag = null;
    target.laminatedImagesLayout = null;
  }
}
