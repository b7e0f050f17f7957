/*
 * Drives a user profile view. The constructor binds the views, attaches listeners that each
 * receive this screen to the toolbar navigation, toolbar menu and share text, and sets up a
 * vertical list backed by a ProfileAdapter. Callers then push a profile through setProfile and
 * rows through setItems and appendItems. The getters pass out signals from the adapter and from
 * the LoadMoreRecyclerView. The delete menu group is shown only for a profile marked as a contact.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.User;
import lorriren.model.ex.api.data.NUserProfile;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.ProfileAdapter;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.widget.LoadMoreRecyclerView;

import java.util.List;
import java.util.Locale;

public final class ProfileScreen extends BaseScreen {
    public rx.subjects.PublishSubject<Void> clicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<User> mediaSelections = rx.subjects.PublishSubject.create();
    NUserProfile profile;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    LoadMoreRecyclerView listView;
    @Bind(R.id.share_to_friend)
    TextView shareToFriend;
    private final Context context;
    private ProfileAdapter adapter;

    /**
     * ButterKnife.bind must run before any toolbar or shareToFriend call, because those fields are
     * null until bound. The adapter is created before setupList because setupList attaches it to
     * the list.
     */
    public ProfileScreen(@NonNull Activity activity, @NonNull View rootView, com.bumptech.glide.RequestManager imageHandler, long userId) {
        context = rootView.getContext();
        ButterKnife.bind(this, rootView);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new ProfileBackClickListener2(this, activity));
        toolbar.inflateMenu(R.menu.user_profile);
        toolbar.setOnMenuItemClickListener(new ProfileMenuListener(this));
        shareToFriend.setOnClickListener(new ProfileClickListener(this));
        adapter = new ProfileAdapter(context, imageHandler);
        setupList();
    }

    /**
     * Accepts a null profile. In that case the adapter receives null, the prompt uses the neutral
     * pronoun and the delete group is hidden.
     */
    public void setProfile(NUserProfile userProfile) {
        adapter.setUserProfile(userProfile);
        profile = userProfile;
        shareToFriend.setText(buildSharePrompt(userProfile));

        if (userProfile != null && userProfile.isContact) {
            toolbar.getMenu().setGroupVisible(R.id.group_delete, true);
        } else {
            toolbar.getMenu().setGroupVisible(R.id.group_delete, false);
        }


    }

    public void setItems(List<StreamHolder> items) {
        adapter.setStreamItems(items);
    }

    public void appendItems(List<StreamHolder> items) {
        adapter.appendStreamItems(items);
    }

    public rx.Observable<User> getMediaSelections() {
        return adapter.addFriendClicks;
    }

    public rx.Observable<User> getMediaClicks() {
        return adapter.labelClicks;
    }

    public rx.Observable<Long> getCountSelections() {
        return adapter.faceClicks;
    }

    /**
     * The scroll and load-more signals come from the list widget itself, not the adapter.
     * getContextSelections returns the PublishSubject, so callers can also emit on it.
     */
    public rx.Observable<Void> getListClicks() {
        return listView.scrollSignal;
    }

    public rx.subjects.PublishSubject<Void> getContextSelections() {
        return listView.loadMoreSignal;
    }

    public rx.Observable<Long> getSelectAllClicks() {
        return adapter.streamClicks;
    }

    /**
     * Item animations are turned off. The adapter is put into its loading state with load flags 16
     * before any data arrives.
     */
    private void setupList() {
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setItemAnimator(null);
        listView.setAdapter(adapter);

        adapter.setLoading(true);
        adapter.setLoadFlags(16);
    }

    /**
     * Anchors the popup to the toolbar's action_more view and sends its item clicks to a listener
     * built with this screen.
     */
    final void showMoreMenu() {
        PopupMenu popupMenu = new PopupMenu(context, toolbar.findViewById(R.id.action_more));
        popupMenu.inflate(R.menu.user_profile_more);
        popupMenu.setOnMenuItemClickListener(new ProfileUserMenuListener(this));
        popupMenu.show();
    }

    /**
     * Fills the send_photo format with a pronoun chosen by gender. 1 gives he, 2 gives she, and
     * any other value, a null profile or a null user gives it. For example, gender 2 formats
     * send_photo with the she string under the default locale.
     */
    private String buildSharePrompt(NUserProfile userProfile) {
        String format = context.getString(R.string.send_photo);

        if (userProfile != null && userProfile.user != null) {
            switch (userProfile.user.gender) {
                case 1: // male
                    return String.format(Locale.getDefault(), format, context.getString(R.string.he));
                case 2: // female
                    return String.format(Locale.getDefault(), format, context.getString(R.string.she));
                default:
                    return String.format(Locale.getDefault(), format, context.getString(R.string.it));
            }
        } else {
            return String.format(Locale.getDefault(), format, context.getString(R.string.it));
        }
    }


}
