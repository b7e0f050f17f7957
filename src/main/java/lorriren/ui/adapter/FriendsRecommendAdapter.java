/*
 * Shows friend recommendations as a header row followed by one row per NRecommend, rebuilt on each
 * setRecommendations call. A recommendation row shows the name, an optional reason and the avatar.
 * Its trailing control is an add button or a status label, depending on whether the user was
 * already added. Clicks go to listener objects built with this adapter and the user id.
 * loadRecommendDetail runs a feed-page request off the main thread and hands the result to a
 * callback.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.model.UserSettings;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NRecommend;
import lorriren.ui.loader.AvatarLoader;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FriendsRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<NRecommend> recommendations = new ArrayList<>();
  /**
   * These are the flattened rows built by buildItems. Every position lookup reads this list, not
   * recommendations.
   */
  private List<FriendListItem> items = new ArrayList<>();
  private AvatarLoader imageLoader;
  private LorrirenApi api;
  private UserSettings appState;

  public FriendsRecommendAdapter() {
    imageLoader = new AvatarLoader(App.getInstance());
    api = (LorrirenApi) App.getInstance().getBean("api");
    appState = (UserSettings) App.getInstance().getBean("app_state");
  }

  public void setRecommendations(List<NRecommend> recommendations) {
    this.recommendations = recommendations;
    // buildItems must run before the notify so the RecyclerView reads the new rows.
    buildItems();
    notifyDataSetChanged();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return viewType == FriendListItem.TYPE_RECOMMEND ? new FriendsRecommendAdapter$RecommendViewHolder(parent)
        : viewType == FriendListItem.TYPE_TEXT ? new RecommendSectionViewHolder(parent)
            : viewType == FriendListItem.TYPE_DIVIDER ? new DividerViewHolder(parent) : null;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
    if (holder instanceof FriendsRecommendAdapter$RecommendViewHolder) {
      bindRecommend(pos, (FriendsRecommendAdapter$RecommendViewHolder) holder);
    } else if (holder instanceof RecommendSectionViewHolder) {
      ((RecommendSectionViewHolder) holder).bind(items.get(pos));
    }
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public int getItemViewType(int position) {
    return items.get(position).type;
  }

  private void bindRecommend(int pos, FriendsRecommendAdapter$RecommendViewHolder holder) {
    if (getItemCount() == pos + 1) holder.divider.setVisibility(View.GONE);

    NRecommend recommend = items.get(pos).recommend;
    // A recommendation without a user gets id 0, which is then passed to both click listeners and
    // to the own-uid check.
    long id = recommend.user != null ? recommend.user.id : 0;
    holder.name.setVisibility(View.VISIBLE);
    if (recommend.user != null) {
      holder.name.setText(recommend.user.name);
      if (TextUtils.isEmpty(recommend.message)) {
        holder.reason.setVisibility(View.GONE);
      } else {
        holder.reason.setText(recommend.message);
        holder.reason.setVisibility(View.VISIBLE);
      }
    } else {
      holder.reason.setVisibility(View.GONE);
    }

    holder.addFriend.setVisibility(View.GONE);

    holder.itemView.setOnClickListener(new RecommendProfileClickListener(this,id));

    // If added is true, the be_friend label is shown. If it is false, the add button is shown.
    if (recommend.added) {
      holder.addFriend.setVisibility(View.GONE);
      holder.applyStatus.setVisibility(View.VISIBLE);
      holder.applyStatus.setText(R.string.be_friend);
    } else {
      holder.applyStatus.setVisibility(View.GONE);
      holder.addFriend.setVisibility(View.VISIBLE);
      holder.addFriend.setText(R.string.user_profile_add_friend);
    }

    holder.addFriend.setOnClickListener(new RecommendAddClickListener(this,id,holder));
    holder.applyStatus.setText(R.string.be_friend);

    if (recommend.user != null) imageLoader.loadUserAvatar(recommend.user.toUser(), holder.avatar, 2);

    // This runs last and overrides the branch above: the add button is hidden when the recommended
    // id equals the uid from the app_state settings.
    if(appState.getUid() == id){
      holder.addFriend.setVisibility(View.GONE);
    }
  }

  private void buildItems() {
    // Clearing first keeps repeated calls from stacking old rows. The header always takes position
    // 0, so recommendation k lands at position k + 1.
    items.clear();

    items.add(FriendListItem.ofText("你可能认识的人"));

    for (NRecommend recommend : recommendations) {
      items.add(FriendListItem.ofRecommend(recommend));
    }
  }

  void loadRecommendDetail(long id, FriendsRecommendAdapter$RecommendViewHolder holder) {
    // The context is read from the holder before the request starts. The request subscribes on the
    // io scheduler and is observed on the Android main thread, so RecommendAddCallback runs there.
    final Context context = holder.itemView.getContext();

    ApiRequests.fetchFeedPage(api,id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RecommendAddCallback(this,context,holder));
  }

}
