/*
 * Connects the multi-photo suggestion holder's fields to views in its inflated layout using
 * ButterKnife. bind looks up each id in source and assigns the view, and unbind clears the same
 * fields. Every lookup is required, so a layout missing any of these ids fails binding with the
 * quoted field description in the error.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class SuggestionAdapter$SuggestionMultiViewHolder$$ViewBinder<T extends SuggestionAdapter$SuggestionMultiViewHolder>
  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card, "field 'cardView'");
    target.cardView = view;
    view = finder.findRequiredView(source, R.id.title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.image4, "field 'image4'");
    target.image4 = finder.castView(view, R.id.image4, "field 'image4'");
    // This count field is taken from mask_layer_text, unlike the triple holder, which uses its own
    // count id.
    view = finder.findRequiredView(source, R.id.mask_layer_text, "field 'count'");
    target.count = finder.castView(view, R.id.mask_layer_text, "field 'count'");
    // action and cancel are plain View fields, so no cast is needed.
    view = finder.findRequiredView(source, R.id.action, "field 'action'");
    target.action = view;
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = view;
  }

  @Override
  public void unbind(T target) {
    // Every bound field is set to null so the holder stops referencing the old views. bind must
    // run again before these fields are used.
    target.cardView = null;
    target.textTitle = null;
    target.description = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.count = null;
    target.action = null;
    target.cancel = null;
  }
}
