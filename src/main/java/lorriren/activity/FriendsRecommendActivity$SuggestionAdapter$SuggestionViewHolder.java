/*
 * A suggestion row, inflated from item_contact_suggestion_search, that shows the typed query and
 * reacts to taps on the whole row. The constructor binds tvQuery once, and bindQuery, called on
 * every bind, formats the text through the adapter's activity.
 */
package lorriren.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class FriendsRecommendActivity$SuggestionAdapter$SuggestionViewHolder extends InflatedViewHolder {

        @Bind(R.id.name)
        TextView tvQuery;

        final FriendsRecommendActivity$SuggestionAdapter adapter;

        public FriendsRecommendActivity$SuggestionAdapter$SuggestionViewHolder(FriendsRecommendActivity$SuggestionAdapter suggestionAdapter, ViewGroup parent) {
            super(parent, R.layout.item_contact_suggestion_search);
            this.adapter = suggestionAdapter;
            // Binding has to follow the super call, which supplies itemView.
            ButterKnife.bind(this, itemView);
        }

        public void bindQuery(final String query) {
            // The new listener replaces the previous one on each bind, so a recycled row always
            // carries the current query.
            itemView.setOnClickListener(new FriendsRecommendSuggestionClickListener(this, query));
            tvQuery.setText(adapter.activity.getString(R.string.search_mobile, query));
        }
    }
