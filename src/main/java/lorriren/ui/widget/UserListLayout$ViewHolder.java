/*
 * Holds the avatar, name and extra views of one user row, filled from the row view by ButterKnife
 * when the holder is built.
 */
package lorriren.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

@SuppressWarnings({ "WeakerAccess", "unused" })
class UserListLayout$ViewHolder {
    @Bind(R.id.avatar) ImageView avatarView;
    @Bind(R.id.name) TextView nameView;
    @Bind(R.id.extra) TextView extraView;

    public UserListLayout$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
