/*
 * Friend row of the contact picker: the constructor inflates item_select_friend and binds its
 * views. bind fills them from one User, using the owning adapter's filtered flag and avatar
 * loader, then clears the checkbox and attaches a listener tied to that user.
 */
package lorriren.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.User;
import lorriren.ui.widget.AvatarView;
import lorriren.ui.widget.InflatedViewHolder;

class SelectContactAdapter$FriendViewHolder extends InflatedViewHolder {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.contact_friend)
    TextView userInfo;
    @Bind(R.id.avatar)
    AvatarView avatar;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    final SelectContactAdapter adapter;

    SelectContactAdapter$FriendViewHolder(SelectContactAdapter adapter, ViewGroup parent) {
        super(parent, R.layout.item_select_friend);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    void bind(User user) {
        name.setText(user.getDisplayName());
        // The info line appears only while the adapter shows filtered data and screenName is
        // non-empty, and it shows user.name through the name_info format. Otherwise it is set to
        // GONE, so a recycled row never keeps an earlier user's line.
        if (adapter.filtered && !TextUtils.isEmpty(user.screenName)) {
            userInfo.setVisibility(View.VISIBLE);
            userInfo.setText(itemView.getContext().getString(R.string.name_info, user.name));
        } else {
            userInfo.setVisibility(View.GONE);
        }
        adapter.avatarLoader.loadUserAvatar(user, avatar, 2);
        checkbox.setChecked(false);
        checkbox.setOnCheckedChangeListener(new FriendCheckedListener(this, user));
    }
}
