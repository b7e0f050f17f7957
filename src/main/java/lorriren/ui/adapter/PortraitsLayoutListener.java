/*
 * Fills the stream header's portrait row once its size is known. It first removes earlier
 * children, then adds rounded avatars for the users in mediaList2 and after them peopleList, until
 * the width runs short, and ends with a grey count badge. Avatars for users with id 0 are drawn
 * from the name, and all others load by id through the user_dao store. Each onSizeReady call
 * rebuilds the row rather than appending to it.
 */
package lorriren.ui.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.MediaStore2;
import lorriren.model.data.User;

import solid.d.a.RoundRectDrawable;
import solid.e.SizeCallback;

class PortraitsLayoutListener implements SizeCallback {
  final StreamAdapter$StreamHeaderViewHolder holder;

  PortraitsLayoutListener(StreamAdapter$StreamHeaderViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onSizeReady(View view, int width, int height) {
    // The bean registered as "user_dao" must be a MediaStore2, or the cast throws.
    MediaStore2 userDao = (MediaStore2)App.getInstance().findBean("user_dao");

    // Keep only the last child of the row
    int removeCount = this.holder.llPortraits.getChildCount() - 1;
    for(int index = 0; index < removeCount; ++index) {
      this.holder.llPortraits.removeViewAt(0);
    }

    Resources resources = this.holder.adapter.context.getResources();
    int avatarSize = resources.getDimensionPixelSize(R.dimen.avatar_comment_size);
    int margin = resources.getDimensionPixelSize(R.dimen.grid);
    int cornerRadius = resources.getDimensionPixelSize(R.dimen.x_small_margin);
    // Starts from the measured width minus padding and one avatar-plus-margin slot. Example: a 400
    // px row with no padding, 40 px avatars and 8 px margins leaves 352.
    int remainingWidth = this.holder.llPortraits.getMeasuredWidth() - this.holder.llPortraits.getPaddingLeft() - this.holder.llPortraits.getPaddingRight() - avatarSize - margin;
    // Users are indexed across both lists: positions below mediaList2.size() read mediaList2, and
    // later ones read peopleList.
    int total = this.holder.adapter.mediaList2.size() + this.holder.adapter.peopleList.size();
    int position = 0;

    // Add avatars while room for two more remains, then end the row with a count badge
    while(true) {
      // If every user fits, the loop returns here and no badge is added.
      if(position >= total) {
        return;
      }

      User user;
      if(position < this.holder.adapter.mediaList2.size()) {
        user = this.holder.adapter.mediaList2.get(position);
      } else {
        user = this.holder.adapter.peopleList.get(position - this.holder.adapter.mediaList2.size());
      }

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(avatarSize, avatarSize);
      params.rightMargin = margin;
      // 16 centres each child vertically in the row.
      params.gravity = 16;
      // The shift doubles (avatarSize + margin), because << binds more loosely than +. With 40 and
      // 8, an avatar is added only while at least 96 px remain.
      if(remainingWidth >= (avatarSize + params.rightMargin << 1)) {
        RoundedImageView avatarView = new RoundedImageView(this.holder.adapter.context);
        avatarView.setCornerRadius((float)cornerRadius);
        // Inserting at childCount - 1 keeps the original last child at the end; Math.max falls
        // back to index 0 when the row is empty.
        this.holder.llPortraits.addView(avatarView, Math.max(0, this.holder.llPortraits.getChildCount() - 1), params);
        if(user.id == 0L) {
          this.holder.adapter.avatarLoader.loadTextAvatar(user.name, avatarView, 3);
        } else {
          this.holder.adapter.avatarLoader.loadUserAvatarById(user.id, userDao, avatarView, 3);
        }

        // Continuing the example, 352 drops by 48 per avatar, through 304, 256, 208, 160 and 112
        // to 64, so six avatars fit and then the badge is added.
        remainingWidth -= avatarSize + params.rightMargin;
        ++position;
      } else {
        TextView countView = new TextView(this.holder.adapter.context);
        countView.setGravity(17);
        countView.setTextSize(16.0F);
        // The badge shows mediaList2.size() only, not the total or the number left out.
        countView.setText(String.valueOf(this.holder.adapter.mediaList2.size()));
        // -1 is opaque white; the gravity of 17 set above centres the text.
        countView.setTextColor(-1);
        countView.setBackgroundDrawable(new RoundRectDrawable(resources.getDimensionPixelSize(R.dimen.button_radius_middle), resources.getColor(R.color.material_grey_500)));
        this.holder.llPortraits.addView(countView, Math.max(0, this.holder.llPortraits.getChildCount() - 1), params);
        // Leaves the loop after a single badge, so users past this point are not shown.
        break;
      }
    }
  }
}
