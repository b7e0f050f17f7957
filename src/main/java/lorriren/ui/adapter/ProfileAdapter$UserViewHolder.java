/*
 * Shows the profile header row: avatar, gender icon, friend button state, up to three face
 * thumbnails, display name and name line. The adapter passes in an already inflated view, and
 * ButterKnife fills the fields. The three image fields are then collected into faceImages in
 * order, so face urls map onto them by index. bind gives each click target a listener built with
 * this holder, the matching subject passed in, and the user or profile.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zhujing.everphotoly.R;

import lorriren.model.data.User;
import lorriren.model.ex.api.data.NUserProfile;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.widget.AvatarView;

import java.util.ArrayList;
import java.util.List;

import solid.e.Logger;
import solid.widget.SquareImageView;

import rx.subjects.PublishSubject;

public class ProfileAdapter$UserViewHolder extends RecyclerView.ViewHolder {

  @Bind(R.id.avatar)
  AvatarView photo;

  @Bind(R.id.name)
  TextView screenName;

  @Bind(R.id.name_info)
  TextView nameInfo;

  @Bind(R.id.add_friend)
  TextView addFriend;

  @Bind(R.id.set_label)
  View labelBtn;

  @Bind(R.id.contain_image0)
  SquareImageView image0;

  @Bind(R.id.contain_image1)
  SquareImageView image1;

  @Bind(R.id.contain_image2)
  SquareImageView image2;

  @Bind(R.id.face_layout)
  LinearLayout faceLayout;

  @Bind(R.id.gender)
  ImageView gender;


  private List<SquareImageView> faceImages = new ArrayList<>();
  final ProfileAdapter adapter;

  public ProfileAdapter$UserViewHolder(ProfileAdapter adapter, View itemView) {
    super(itemView);

    this.adapter = adapter;
    ButterKnife.bind(this, itemView);

    faceImages.add(image0);
    faceImages.add(image1);
    faceImages.add(image2);
  }

  public void bind(AvatarLoader imageLoader, Context context, NUserProfile profile, PublishSubject<User> addFriendClicks, PublishSubject<User> labelClicks, PublishSubject<Long> faceClicks) {
    // A null profile or a null user only logs an error and leaves every view as it was last bound.
    if (profile != null && profile.user != null) {
      User user = profile.user.toUser();

      imageLoader.loadUserAvatar(user, photo, 1);

      // Gender 0 hides the icon but keeps its space, and 1 or 2 show the boy or girl icon. Any
      // other value leaves the icon as the previous bind set it.
      if (user.gender == 0) {
        gender.setVisibility(View.INVISIBLE);
      } else if (user.gender == 1) {
        gender.setVisibility(View.VISIBLE);
        gender.setImageResource(R.drawable.icon_boy);
      } else if (user.gender == 2) {
        gender.setVisibility(View.VISIBLE);
        gender.setImageResource(R.drawable.icon_girl);
      }

      // isContact and beContact pick one of four labels. The button is disabled whenever isContact
      // is true and enabled otherwise.
      if (profile.isContact && profile.beContact) {
        addFriend.setText(context.getText(R.string.mutual_friend));
        addFriend.setEnabled(false);
      } else if (profile.isContact && !profile.beContact) {
        addFriend.setText(context.getText(R.string.been_added));
        addFriend.setEnabled(false);
      } else if (!profile.isContact && profile.beContact) {
        addFriend.setText(context.getText(R.string.add_friend2));
        addFriend.setEnabled(true);
      } else {
        addFriend.setText(context.getText(R.string.add_friend1));
        addFriend.setEnabled(true);
      }

      if (profile.people != null && profile.people.regionUrlList != null && profile.people.regionUrlList.length > 0) {
        faceLayout.setVisibility(View.VISIBLE);

        // At most faceImages.size() urls are loaded. With five urls only the three views are
        // filled; with one url only image0 is filled, and the other views keep what they showed
        // before.
        for (int i = 0; i < faceImages.size(); i++) {
          if (i >= profile.people.regionUrlList.length) {
            break;
          }
          Picasso.with(context)
              .load(profile.people.regionUrlList[i])
              .into(faceImages.get(i));
        }
      } else {
        faceLayout.setVisibility(View.GONE);
      }
      addFriend.setOnClickListener(new ProfileUserClickListener(this, addFriendClicks, user));
      labelBtn.setOnClickListener(new ProfileUserAvatarClickListener(this, labelClicks, user));
      screenName.setText(user.getDisplayName());
      nameInfo.setText(String.format(context.getString(R.string.name), user.name));

      // nameInfo always gets its text from user.name, but it is shown only when screenName is
      // non-empty. INVISIBLE keeps the row's space either way.
      if (!TextUtils.isEmpty(user.screenName))
        nameInfo.setVisibility(View.VISIBLE);
      else
        nameInfo.setVisibility(View.INVISIBLE);
      faceLayout.setOnClickListener(new ProfilePeopleClickListener(this, faceClicks, profile));
    } else {
      Logger.e(ProfileAdapter.TAG, "user profile is empty");
    }
  }
}
