/*
 * Holds the icon and text views of one query suggestion row. The constructor inflates
 * item_search_query_suggestion and binds both fields, which SearchQuerySuggestionAdapter fills for
 * each position.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class SearchQuerySuggestionAdapter$SearchQuerySuggestionItemViewHolder extends InflatedViewHolder {
  @Bind(R.id.left_icon) ImageView leftIcon;
  @Bind(R.id.text) TextView text;

  public SearchQuerySuggestionAdapter$SearchQuerySuggestionItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.item_search_query_suggestion);
    ButterKnife.bind(this, itemView);
  }
}
