/*
 * Fills the six view fields of a pending-streams holder from its inflated item view and clears
 * them again on unbind. bind looks each field up by resource id in source; the TextView and
 * CardStackView fields are also cast to their declared types, while the three plain View fields
 * are assigned as found.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.CardStackView;

public class AbsStreamListAdapter$PendingStreamsViewHolder$$ViewBinder<T extends AbsStreamListAdapter$PendingStreamsViewHolder>
implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name is what
    // its error message reports.
    view = finder.findRequiredView(source, R.id.all_suggestions_entry, "field 'allSuggestionEntry'");
    target.allSuggestionEntry = view;
    view = finder.findRequiredView(source, R.id.pending_container, "field 'pendingContainer'");
    target.pendingContainer = view;
        view = finder.findRequiredView(source, R.id.section, "field 'section'");
        target.section = finder.<TextView>castView(view, R.id.section, "field 'section'");
        view = finder.findRequiredView(source, R.id.section_action, "field 'sectionAction'");
        target.sectionAction = finder.<TextView>castView(view, R.id.section_action, "field 'sectionAction'");
        view = finder.findRequiredView(source, R.id.card_stack, "field 'stackView'");
        target.stackView = finder.<CardStackView>castView(view, R.id.card_stack, "field 'stackView'");
    view = finder.findRequiredView(source, R.id.more_card_bottom, "field 'moreCardBottom'");
    target.moreCardBottom = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling every field that bind set drops the holder's references to the views of the layout
    // it was bound to.
    target.allSuggestionEntry = null;
    target.pendingContainer = null;
    target.section = null;
    target.sectionAction = null;
    target.stackView = null;
    target.moreCardBottom = null;
  }
}
