/*
 * Connects each view field of a MineScreen to the matching view under a source object, and later
 * clears those references. bind looks up every id through the Finder with findRequiredView, so a
 * layout missing any of these ids stops binding with an error that carries the quoted description
 * string. Fields typed as TextView, ImageView, ProgressBar, ScrollView or RedDotView also pass
 * through castView, while plain View fields are assigned directly. The like_media view gets a
 * LikeMediaClickListener built from this binder and the target, and unbind reverses only the field
 * assignments.
 */
package lorriren.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class MineScreen$$ViewBinder<T extends MineScreen> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order, and the first missing or mistyped view ends the call, so any
   * fields after it stay unassigned.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each description string names the target member and is only used to describe the failure
    // when the view cannot be found or cast.
    view = finder.findRequiredView(source, R.id.avatar_item, "field 'avatarItem'");
    target.avatarItem = view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
    // castView converts the found View to the field's declared type, so a layout that puts a
    // different widget under the avatar id fails here rather than later.
    target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.volume_info, "field 'volumnInfoTextView'");
    target.volumnInfoTextView = finder.castView(view, R.id.volume_info, "field 'volumnInfoTextView'");
    view = finder.findRequiredView(source, R.id.invite_item, "field 'inviteItem'");
    target.inviteItem = view;
    view = finder.findRequiredView(source, R.id.achievement_item, "field 'achievementsItem'");
    target.achievementsItem = view;
    view = finder.findRequiredView(source, R.id.secret_media, "field 'secretMediaItem'");
    target.secretMediaItem = view;
    view = finder.findRequiredView(source, R.id.secret_stream, "field 'secretStreamItem'");
    target.secretStreamItem = view;
    view = finder.findRequiredView(source, R.id.friends_item, "field 'friendsItem'");
    target.friendsItem = view;
    view = finder.findRequiredView(source, R.id.setting_item, "field 'settingItem'");
    target.settingItem = view;
    view = finder.findRequiredView(source, R.id.develop_section, "field 'developSection'");
    target.developSection = view;
    view = finder.findRequiredView(source, R.id.change_log_item, "field 'changeLogItem'");
    target.changeLogItem = view;
    view = finder.findRequiredView(source, R.id.develop_item, "field 'developItem'");
    target.developItem = view;
    view = finder.findRequiredView(source, R.id.feedback_item, "field 'feedbackItem'");
    target.feedbackItem = view;
    view = finder.findRequiredView(source, R.id.tv_feedback_info, "field 'tvFeedbackInfo'");
    target.tvFeedbackInfo = finder.castView(view, R.id.tv_feedback_info, "field 'tvFeedbackInfo'");
    view = finder.findRequiredView(source, R.id.slogan, "field 'sloganView'");
    target.sloganView = finder.castView(view, R.id.slogan, "field 'sloganView'");
    view = finder.findRequiredView(source, R.id.recycler_item, "field 'recyclerItem'");
    target.recyclerItem = view;
    view = finder.findRequiredView(source, R.id.clean_local_item, "field 'cleanLocalItem'");
    target.cleanLocalItem = view;
    view = finder.findRequiredView(source, R.id.clean_local_info, "field 'cleanLocalInfoView'");
    target.cleanLocalInfoView = finder.castView(view, R.id.clean_local_info, "field 'cleanLocalInfoView'");
    view = finder.findRequiredView(source, R.id.clean_duplicate_item, "field 'cleanDuplicateItem'");
    target.cleanDuplicateItem = view;
    view = finder.findRequiredView(source, R.id.clean_duplicate_info, "field 'cleanDuplicateInfoView'");
    target.cleanDuplicateInfoView = finder.castView(view, R.id.clean_duplicate_info, "field 'cleanDuplicateInfoView'");
    view = finder.findRequiredView(source, R.id.volume_progress, "field 'volumeProgress'");
    target.volumeProgress = finder.castView(view, R.id.volume_progress, "field 'volumeProgress'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    // The apply_number id fills the field newFriendsDot; the id and the field name differ, so
    // search by id when tracing this view in the layout.
    view = finder.findRequiredView(source, R.id.apply_number, "field 'newFriendsDot'");
    target.newFriendsDot = finder.castView(view, R.id.apply_number, "field 'newFriendsDot'");
    view = finder.findRequiredView(source, R.id.reward_point, "field 'rewardPoint'");
    target.rewardPoint = finder.castView(view, R.id.reward_point, "field 'rewardPoint'");
    // like_media is not stored in any field; only a click listener is attached, and the
    // description names onLikeMediaClicked for the error text when the view is absent.
    view = finder.findRequiredView(source, R.id.like_media, "method 'onLikeMediaClicked'");
    view.setOnClickListener(
      new LikeMediaClickListener(this, target));
  }

  /**
   * Nulls exactly the fields bind assigned, so the target no longer holds those views; the
   * listener set on like_media stays on that view and still holds the target.
   */
  @Override public void unbind(T target) {
    target.avatarItem = null;
    target.avatarView = null;
    target.nameTextView = null;
    target.volumnInfoTextView = null;
    target.inviteItem = null;
    target.achievementsItem = null;
    target.secretMediaItem = null;
    target.secretStreamItem = null;
    target.friendsItem = null;
    target.settingItem = null;
    target.developSection = null;
    target.changeLogItem = null;
    target.developItem = null;
    target.feedbackItem = null;
    target.tvFeedbackInfo = null;
    target.sloganView = null;
    target.recyclerItem = null;
    target.cleanLocalItem = null;
    target.cleanLocalInfoView = null;
    target.cleanDuplicateItem = null;
    target.cleanDuplicateInfoView = null;
    target.volumeProgress = null;
    target.scrollView = null;
    target.newFriendsDot = null;
    target.rewardPoint = null;
  }
}
