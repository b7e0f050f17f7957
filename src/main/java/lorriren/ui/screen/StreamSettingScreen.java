/*
 * Runs the stream settings screen: a toolbar with back navigation, a member grid fed by
 * StreamSettingScreen$ItemAdapter, and a list of unconfirmed users. The constructor binds views
 * straight from the activity and installs the adapter. Data then arrives through setMembers,
 * removeMember, setUnconfirmUsers and showContent. User actions are published on the three public
 * subjects, and bindClick lets the adapter send its add cell's clicks to addClickSubject.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import rx.subjects.PublishSubject;

import lorriren.model.data.AccountStorage;
import lorriren.model.data.Stream;
import lorriren.model.data.User;
import lorriren.ui.BaseScreen;
import lorriren.ui.widget.GridListLayout;
import lorriren.ui.widget.UserListLayout;

import java.util.List;

public class StreamSettingScreen extends BaseScreen {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.scroll_view) View contentView;
    @Bind(R.id.member_item) GridListLayout gridListLayout;
    @Bind(R.id.unconfirm_users_item) UserListLayout unconfirmListLayout;

    public final PublishSubject<View> addClickSubject = PublishSubject.create();
    public final PublishSubject<User> memberClickSubject = PublishSubject.create();
    public final PublishSubject<User> removeSubject = PublishSubject.create();

    private Activity activity;
    private StreamSettingScreen$ItemAdapter itemAdapter;

    /**
     * activity is stored before the adapter is built; setUnconfirmUsers later needs it to read
     * string resources.
     */
    public StreamSettingScreen(Activity activity) {
        ButterKnife.bind(this, activity);

        toolbar.setTitle(R.string.stream_setting);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new StreamSettingBackClickListener(this, activity));

        this.activity = activity;
        itemAdapter = new StreamSettingScreen$ItemAdapter(this, activity);
        gridListLayout.setAdapter(itemAdapter);
    }

    void bindClick(View view, final PublishSubject<View> subject) {
        view.setOnClickListener(new StreamSettingActionClickListener(this, subject));
    }

    public void removeMember(long uid) {
        itemAdapter.removeMember(uid);
    }

    /**
     * Only reveals the content for a non-null stream; a null stream leaves the visibility as it
     * was.
     */
    public void showContent(Stream stream, boolean isEditable) {
        if (stream != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void setMembers(List<User> members, boolean editable, Long creator) {
        if (members != null) {
            itemAdapter.updateMembers(members, editable, creator);
        }
    }

    /**
     * A null list leaves the section as it is, an empty list hides it, and a non-empty one shows
     * it under the unconfirmed-user title.
     */
    public void setUnconfirmUsers(List<AccountStorage> users) {
        if (users != null) {
            if (users.size() > 0) {
                unconfirmListLayout.setVisibility(View.VISIBLE);
                unconfirmListLayout.setSection(activity.getString(R.string.unconfirm_user_title), users);
            } else {
                unconfirmListLayout.setVisibility(View.GONE);
            }
        }
    }

}
