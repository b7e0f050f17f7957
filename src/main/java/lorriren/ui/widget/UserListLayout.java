/*
 * Vertical list of user rows under a section title, built directly as child views rather than
 * through an adapter. setSection copies the given users and rebuilds everything: the title comes
 * first, then one row per user, with a divider between rows. A row shows either an account's
 * avatar, display name and mobile number, or a storage entry's label as a text avatar and name
 * together with its masked secret.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import lorriren.model.data.AccountStorage;
import lorriren.ui.loader.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

public class UserListLayout extends LinearLayoutCompat {

    /**
     * Own copy of the users; setSection replaces its contents rather than keeping the caller's
     * list.
     */
    private List<AccountStorage> users = new ArrayList<>();
    private String title;
    private AvatarLoader avatarLoader;

    public UserListLayout(Context context) {
        super(context);
        init(context);
    }

    public UserListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        avatarLoader = new AvatarLoader(context);
    }

    public void setSection(String title, List<AccountStorage> users) {
        this.title = title;
        this.users.clear();
        // A null list is treated as empty, which leaves only the title.
        if (users != null) this.users.addAll(users);
        rebuildViews();
    }

    private void rebuildViews() {
        // Everything is removed and inflated again on each call, so repeated calls never stack old
        // rows.
        removeAllViews();

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        TextView textView =
                (TextView) layoutInflater.inflate(R.layout.item_unconfirm_user_section, this, false);
        textView.setText(title);
        addView(textView);

        int i = 0;
        for (AccountStorage user : users) {
            // Dividers go only between rows. With three users, i takes the values 0, 1 and 2, and
            // dividers are added before rows 1 and 2, two in all.
            if (i > 0) {
                addView(layoutInflater.inflate(R.layout.layout_divider, this, false));
            }

            View view = layoutInflater.inflate(R.layout.item_unconfirm_user, this, false);
            UserListLayout$ViewHolder holder = new UserListLayout$ViewHolder(view);

            // The account wins when both are set. If both are null, the row is still added with
            // its views left unfilled.
            if (user.account != null) {
                avatarLoader.loadUserAvatar(user.account, holder.avatarView, 2);
                holder.nameView.setText(user.account.getDisplayName());

                // With no mobile number the extra line is GONE, so the row shows only the name.
                if (TextUtils.isEmpty(user.account.mobile)) {
                    holder.extraView.setVisibility(GONE);
                } else {
                    holder.extraView.setVisibility(VISIBLE);
                    holder.extraView.setText(user.account.mobile);
                }
            } else if (user.storage != null) {
                avatarLoader.loadTextAvatar(user.storage.label, holder.avatarView, 2);
                holder.nameView.setText(user.storage.label);

                // An empty secret hides the extra line; otherwise the text from getMasked is shown
                // rather than the secret field.
                if (TextUtils.isEmpty(user.storage.secret)) {
                    holder.extraView.setVisibility(GONE);
                } else {
                    holder.extraView.setVisibility(VISIBLE);
                    holder.extraView.setText(user.storage.getMasked());
                }
            }

            addView(view);
            i++;
        }
    }
}
