/*
 * Shows a friend list with two fixed rows on top: position 0 is an empty spacer as tall as the
 * action bar, and position 1 is the friend-request row, so friend n sits at position n + 2. The
 * list comes from setFriends or from onSearchResult, and onSearchResult also turns on the extra
 * name line. collapse and expand shrink the two top rows to zero height and back. Friend rows get
 * a first-letter label only where the letter changes from the previous friend.
 */
package lorriren.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.widget.OnSearchResultListener;

import solid.e.CollectionUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class FriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements OnSearchResultListener {

  /**
   * 数据是否来自搜索
   **/
  private boolean showUserInfo = false;
  private List<User> friends = new ArrayList<>();
  private AvatarLoader avatarLoader;
  PublishSubject<User> friendsSubject = PublishSubject.create();

  /**
   * When true, the spacer and request rows are bound with height 0. It changes only through
   * collapse and expand.
   */
  private boolean collapsed = false;

  public FriendsAdapter() {
    avatarLoader = new AvatarLoader(App.getInstance());
  }

  public void setFriends(List<User> friends) {
    showUserInfo = false;
    this.friends = friends;
    notifyDataSetChanged();
  }

  public Observable<User> getFriendsSubject() {
    return friendsSubject;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    // View types equal positions, so 0 and 1 build the two fixed rows and every value from 2 up
    // builds a friend row.
    if (viewType == 0) {
      View view = new View(parent.getContext());
      view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          parent.getResources().getDimensionPixelSize(R.dimen.actionbar_height)));
      holder = new SpaceViewHolder(view);
    } else if (1 == viewType) {
      holder = new FriendsAdapter$FriendsApplyItemViewHolder(parent);
    } else {
      holder = new FriendsAdapter$FriendItemViewHolder(parent);
    }
    return holder;
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof SpaceViewHolder) {
      ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
      if (collapsed) {
        lp.height = 0;
        holder.itemView.setLayoutParams(lp);
      } else {
        lp.height =
            holder.itemView.getResources().getDimensionPixelSize(R.dimen.actionbar_height);
        holder.itemView.setLayoutParams(lp);
      }
    } else if (holder instanceof FriendsAdapter$FriendsApplyItemViewHolder){
      holder.itemView.setOnClickListener(new FriendsPermissionClickListener(this));
      ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
      if (collapsed) {
        lp.height = 0;
        holder.itemView.setLayoutParams(lp);
      } else {
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(lp);
      }
    } else if (holder instanceof FriendsAdapter$FriendItemViewHolder) {
      FriendsAdapter$FriendItemViewHolder realHolder = (FriendsAdapter$FriendItemViewHolder) holder;
      // Only the last row hides its divider. With three friends, getItemCount is 5, so position 4
      // is the only one without a divider.
      if (getItemCount() == position + 1) {
        realHolder.divider.setVisibility(View.GONE);
      } else {
        realHolder.divider.setVisibility(View.VISIBLE);
      }

      // The index skips the two fixed rows, so position 2 reads friends[0].
      int index = position - 2;
      User user = friends.get(index);

      realHolder.userName.setText(user.getDisplayName());

      // The extra line appears only for search results and only when screenName is non-empty. Its
      // text is built from user.name.
      if (showUserInfo && !TextUtils.isEmpty(user.screenName)) {
        realHolder.userInfo.setVisibility(View.VISIBLE);
        realHolder.userInfo.setText(
            realHolder.userInfo.getContext().getString(R.string.name_info, user.name));
      } else {
        realHolder.userInfo.setVisibility(View.GONE);
      }

      realHolder.applyStatus.setVisibility(View.GONE);
      avatarLoader.loadUserAvatar(user, realHolder.avatar, 2);

      String indexLabel = indexLabelAt(index);
      realHolder.friendIndex.setText(indexLabel);
      realHolder.friendIndex.setVisibility(TextUtils.isEmpty(indexLabel) ? View.GONE : View.VISIBLE);

      holder.itemView.setOnClickListener(new FriendAddClickListener(this, user));

    }
  }

  // 加上两个额外的列表项（0：空白的ViewHolder，1：FriendsApplyItemViewHolder）
  @Override public int getItemCount() {
    return friends.size() + 2;
  }

  // 每个列表项的类型，不是联系人的列表项的类型的值都小于2
  @Override public int getItemViewType(int position) {
    // Returning the position gives each friend position its own view type and keeps 0 and 1 for
    // the fixed rows, as onCreateViewHolder expects.
    return position;
  }

  @Override public void onSearchResult(List<User> showUsers, List<SecretDigit> secretDigits) {
    friends = showUsers;
    showUserInfo = true;
    notifyDataSetChanged();
  }

  public void collapse() {
    collapsed = true;
    notifyDataSetChanged();
  }

  public void expand() {
    collapsed = false;
    notifyDataSetChanged();
  }

  /**
   * 返回字母标签，并不是每个联系人都有标签
   **/
  private String indexLabelAt(int index) {
    String prevLabel;
    String currentLabel;

    // Example with first letters L, L, W: index 0 gives L, index 1 gives an empty string because
    // it matches its predecessor, and index 2 gives W. An empty label hides the index view.
    if (index == 0) {
      currentLabel = indexLabel(friends.get(index));
    } else {
      prevLabel = indexLabel(friends.get(index - 1));
      currentLabel = indexLabel(friends.get(index));
      if (TextUtils.equals(prevLabel, currentLabel)) {
        currentLabel = "";
      }
    }
    return currentLabel;
  }

  /**
   * 返回联系人姓名的首字母
   **/
  private String indexLabel(User user) {
    // Takes the first character of the first pinyin element in upper case, so "zhang" gives "Z".
    // An empty array falls back to "A".
    String[] res = user.getDisplayPinyin();
    if (CollectionUtils.isArrayEmpty(res)) {
      return "A";
    }
    return String.valueOf(res[0].charAt(0)).toUpperCase();
  }
}
