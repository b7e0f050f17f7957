/*
 * Holds the avatar, comment text and time views of one comment row inflated from the comment
 * layout; the constructor fills the annotated fields and tags the row with 2, the value the
 * adapter uses as its comment view type.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.UserSpanTextView;

class StreamMediaSocialAdapter$CommentViewHolder extends InflatedViewHolder {

    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.comment_info)
    UserSpanTextView commentInfo;
    @Bind(R.id.comment_time)
    TextView commentTime;

    public StreamMediaSocialAdapter$CommentViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_social_comment);
        // Runs after super so that itemView already holds the inflated row to search for the bound
        // ids.
        ButterKnife.bind(this, itemView);
        // tagged with the comment view type
        itemView.setTag(2);
    }
}
