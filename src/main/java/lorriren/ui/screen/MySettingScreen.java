/*
 * Personal-info settings screen: it binds its views from the activity's decor view and shows a
 * user's name, avatar and gender label. Row clicks are routed to listener objects that each
 * receive this screen. The public subjects are the channels those clicks can be published on.
 * bindUser can be called again to refresh all three values from a new User.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.User;
import lorriren.ui.BaseScreen;
import lorriren.ui.loader.AvatarLoader;

public class MySettingScreen extends BaseScreen {

    /**
     * Public so that the listener classes and the screen's owner can both reach these streams;
     * each is created eagerly, so subscribers can attach before any click.
     */
    public rx.subjects.PublishSubject<View> avatarClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<String> nameChanges = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<String> sexClicks = rx.subjects.PublishSubject.create();
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.avatar_item)
    LinearLayout avatarItem;
    @Bind(R.id.avatar)
    ImageView ivAvatar;
    @Bind(R.id.name_item)
    LinearLayout nameItem;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.sex_item)
    LinearLayout sexItem;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    private Context context;
    private AvatarLoader imageLoader;

    public MySettingScreen(Activity activity) {
        // The application context is kept only for looking up string resources in getSexLabel.
        context = activity.getApplicationContext();
        // The whole window decor view is the binding root, so every bound id must exist somewhere
        // in this activity's window.
        View rootView = activity.getWindow().getDecorView();
        imageLoader = new AvatarLoader(rootView.getContext());

        // Binding follows loader creation but must precede every listener setup below, since those
        // calls use the bound fields.
        ButterKnife.bind(this, rootView);

        toolbar.setTitle(R.string.personal_info);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new SettingBackClickListener(this, activity));

        avatarItem.setOnClickListener(new SettingClickListener(this));

        nameItem.setOnClickListener(new SaveNameClickListener(this));

        sexItem.setOnClickListener(new SaveSexClickListener(this));
    }

    public void bindUser(User user) {
        tvName.setText(user.getDisplayName());
        imageLoader.loadUserAvatar(user, ivAvatar, 1);
        tvSex.setText(getSexLabel(user.gender));
    }

    /**
     * Maps the gender code to a localized label: 1 gives sex_male, 2 gives sex_female, and any
     * other value, such as 0 or 3, gives sex_unknown.
     */
    private String getSexLabel(int gender) {
        String sexLabel;
        switch (gender) {
            case 1:
                sexLabel = context.getString(R.string.sex_male);
                break;
            case 2:
                sexLabel = context.getString(R.string.sex_female);
                break;
            default:
                sexLabel = context.getString(R.string.sex_unknown);
                break;
        }
        return sexLabel;
    }

}
