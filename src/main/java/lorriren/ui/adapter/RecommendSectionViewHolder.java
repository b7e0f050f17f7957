/*
 * Section header for the recommended friends list. It inflates item_recommend_friend_section and
 * shows the text of a FriendListItem.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class RecommendSectionViewHolder extends InflatedViewHolder {

    public RecommendSectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_recommend_friend_section);
    }

    public void bind(FriendListItem info) {
        // The root view is cast directly, so the layout's root must be a TextView.
        TextView textView = (TextView) this.itemView;
        textView.setText(info.text);
    }
}
