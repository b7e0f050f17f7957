/*
 * Search row of the contact picker: it inflates view_fuzzy_grep_searchbox into parent and binds
 * the search_input EditText, which the adapter focuses and may give a hint on each bind.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class SelectContactAdapter$QueryFriendsViewHolder extends InflatedViewHolder {
    @Bind(R.id.search_input)
    EditText input;

    public SelectContactAdapter$QueryFriendsViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_fuzzy_grep_searchbox);
        ButterKnife.bind(this, itemView);
    }
}
