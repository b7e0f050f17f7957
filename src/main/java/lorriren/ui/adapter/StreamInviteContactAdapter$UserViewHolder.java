/*
 * Row holder for an app user in the invite list: bindUser loads the avatar through the passed
 * loader and fills the name with the user's display name, leaving the extra line empty.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.BooleanStateSpirit;
import lorriren.model.data.User;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.widget.InflatedViewHolder;

class StreamInviteContactAdapter$UserViewHolder extends InflatedViewHolder {
  @Bind(R.id.avatar) ImageView avatar;
  @Bind(R.id.name) TextView name;
  @Bind(R.id.extra) TextView extra;
  @Bind(R.id.invite) TextView inviteBtn;

  public StreamInviteContactAdapter$UserViewHolder(ViewGroup parent) {
    super(parent, R.layout.item_invite_user_contact);
    ButterKnife.bind(this, itemView);
  }

  public void bindUser(AvatarLoader imageLoader, User user) {
    imageLoader.loadUserAvatar(user, avatar, 3);
    name.setText(user.getDisplayName());
    BooleanStateSpirit spirit = (BooleanStateSpirit) App.getInstance().getBean("trace_kit");

    // Extra is cleared on each bind so a recycled row keeps no text from an earlier item.
    extra.setText("");
    name.setText(user.getDisplayName());
  }
}
