/*
 * Share row of the contact picker: it inflates item_stream_invite_share and binds a label and a
 * rounded icon. bind picks both from the item's type and sets a row click listener carrying this
 * holder and the item.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class SelectContactAdapter$ShareViewHolder extends InflatedViewHolder {

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.icon)
    RoundedImageView icon;
    final SelectContactAdapter adapter;

    SelectContactAdapter$ShareViewHolder(SelectContactAdapter adapter, ViewGroup parent) {
        super(parent, R.layout.item_stream_invite_share);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    void bind(ContactListItem type) {

        // Types 9, 10 and 11 each choose their own label and icon resource. Any other type leaves
        // the text and image the row already had, for example from an earlier bind of a recycled
        // row.
        switch (type.type) {
            case 9:
                name.setText(R.string.weixin_friend);
                icon.setImageResource(R.drawable.btn_share_weixin);
                break;
            case 10:
                name.setText(R.string.qq_friend);
                icon.setImageResource(R.drawable.btn_share_qq);
                break;
            case 11:
                name.setText(R.string.share_new_invite_code);
                icon.setImageResource(R.drawable.btn_share_contacts);
                break;
            default:
                break;
        }

        itemView.setOnClickListener(new ShareItemClickListener(this, type));
    }

}
