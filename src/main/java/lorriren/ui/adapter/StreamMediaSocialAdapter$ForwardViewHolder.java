/*
 * Holds the avatar and text views of one forward row inflated from the forward layout; the
 * constructor binds both fields and tags the row with 3, the value onCreateViewHolder treats as
 * anything other than a comment.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.UserSpanTextView;

class StreamMediaSocialAdapter$ForwardViewHolder extends InflatedViewHolder {
    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.comment_info)
    UserSpanTextView forwardInfo;

    public StreamMediaSocialAdapter$ForwardViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_social_forward);
        ButterKnife.bind(this, itemView);
        // tagged with the forward view type
        itemView.setTag(3);
    }
}
