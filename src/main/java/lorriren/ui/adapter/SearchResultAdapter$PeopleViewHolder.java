/*
 * Holder for the header row of search results: it inflates item_people_search_header through
 * InflatedViewHolder and fills its five annotated view fields.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.CircleAvatarView;
import lorriren.ui.widget.InflatedViewHolder;

class SearchResultAdapter$PeopleViewHolder extends InflatedViewHolder {
    @Bind(R.id.avatar)
    CircleAvatarView avatarView;
    @Bind(R.id.name)
    TextView nameView;
    @Bind(R.id.confirm_layout)
    View confirmLayout;
    @Bind(R.id.extra)
    TextView extraView;
    @Bind(R.id.new_flag)
    View newFlag;

    public SearchResultAdapter$PeopleViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_people_search_header);
        // Binding has to follow the super call, because itemView exists only once the layout is
        // inflated.
        ButterKnife.bind(this, itemView);
    }
}
