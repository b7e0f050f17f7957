/*
 * RecyclerView adapter that always presents one row holding the latest query. setQuery stores the
 * text and asks the list to rebind, and onBindViewHolder hands that text to the row's bindQuery,
 * which reads strings through the activity field.
 */
package lorriren.activity;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

class FriendsRecommendActivity$SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Null until setQuery is first called, so a row bound before that receives null.
         */
        private String query;
final FriendsRecommendActivity activity;

FriendsRecommendActivity$SuggestionAdapter(FriendsRecommendActivity thatActivity) {
            super();
            this.activity = thatActivity;
        }
@Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FriendsRecommendActivity$SuggestionAdapter$SuggestionViewHolder(this, parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FriendsRecommendActivity$SuggestionAdapter$SuggestionViewHolder) {
                ((FriendsRecommendActivity$SuggestionAdapter$SuggestionViewHolder) holder).bindQuery(query);
            } else {
                // onCreateViewHolder only ever creates SuggestionViewHolder, so any other holder
                // type is just logged and left unbound.
                Log.e("FriendsRecommend", "unknown view holder");
            }
        }

        public void setQuery(String query) {
            this.query = query;
            notifyDataSetChanged();
        }

        // A single row that offers to search for the typed query
        @Override
        public int getItemCount() {
            return 1;
        }
    }
