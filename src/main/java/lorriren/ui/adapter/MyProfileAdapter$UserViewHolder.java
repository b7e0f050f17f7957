/*
 * Shows the profile header: avatar, name and up to three face thumbnails. The constructor binds
 * the fields through ButterKnife and only then adds `image0`–`image2` to `imageViews`, so the list
 * holds the bound views and indexes them in order. `bindProfile` does nothing when the profile or
 * its user is null. Otherwise it loads the avatar, fills the thumbnails from `regionUrlList`, sets
 * the name and installs a click listener on the face area.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import rx.subjects.PublishSubject;

import lorriren.model.data.User;
import lorriren.model.ex.api.data.NUserProfile;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.widget.AvatarView;

import java.util.ArrayList;
import java.util.List;

import solid.widget.SquareImageView;

public class MyProfileAdapter$UserViewHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.avatar) AvatarView photo;
    @Bind(R.id.name) TextView screenName;
    @Bind(R.id.mobile_info) TextView mobile;
    @Bind(R.id.contain_image0) SquareImageView image0;
    @Bind(R.id.contain_image1) SquareImageView image1;
    @Bind(R.id.contain_image2) SquareImageView image2;
    @Bind(R.id.face_layout) LinearLayout faceLayout;
    /**
     * Index i holds `image<i>`, so `regionUrlList[i]` goes into the i-th square view.
     */
    private List<SquareImageView> imageViews = new ArrayList<>();
    final MyProfileAdapter adapter;

    public MyProfileAdapter$UserViewHolder(MyProfileAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        imageViews.add(image0);
        imageViews.add(image1);
        imageViews.add(image2);
    }

    public void bindProfile(AvatarLoader avatarLoader, Context context, NUserProfile profile,
                            PublishSubject<Long> subject) {

        // With a null profile or user, no view is changed.
        if (profile != null && profile.user != null) {
            User user = profile.user.toUser();
            avatarLoader.loadUserAvatar(user, photo,1);

            // The mobile line is hidden on every bind.
            mobile.setVisibility(View.GONE);
            if (profile.people != null && profile.people.regionUrlList != null && profile.people.regionUrlList.length > 0) {
                faceLayout.setVisibility(View.VISIBLE);
                // Loops up to the smaller of three and the URL count, e.g. 5 URLs load only the
                // first 3, and 2 URLs leave `image2` without a new load.
                for (int i = 0; i < imageViews.size() && i < profile.people.regionUrlList.length; i++) {
                    // These thumbnails load through Picasso's per-context instance, not the Glide
                    // `RequestManager` used elsewhere.
                    com.squareup.picasso.Picasso.with(context)
                            .load(profile.people.regionUrlList[i])
                            .into(imageViews.get(i));
                }
            } else {
                faceLayout.setVisibility(View.GONE);
            }
            screenName.setText(user.name);

            // The listener is attached even when the face layout is hidden; it gets this holder,
            // the subject and the profile.
            faceLayout.setOnClickListener(new PeopleClickListener(this, subject, profile));
        }
    }
}
