/*
 * Starts a mobile search with the tapped suggestion's keyword, reaching the activity through the
 * view holder's adapter.
 */
package lorriren.activity;

import android.view.View;

class FriendsRecommendSuggestionClickListener implements View.OnClickListener {
    final FriendsRecommendActivity$SuggestionAdapter$SuggestionViewHolder host;
    final String keyword;

    FriendsRecommendSuggestionClickListener(FriendsRecommendActivity$SuggestionAdapter$SuggestionViewHolder holder, String str) {
        this.host = holder;
        this.keyword = str;
    }

    @Override
    public void onClick(View view) {
        // The suggestion list is hidden first, so it is already closed when the search starts.
        this.host.adapter.activity.suggestionList.setVisibility(View.GONE);
        this.host.adapter.activity.searchMobile(this.keyword);
    }
}
