/*
 * Holds the views of one folder tile in the local folder grid. The constructor inflates
 * item_local_dir with attachToRoot false, because RecyclerView attaches item views itself. It then
 * binds the five annotated fields from itemView, so LocalDirAdapter can fill them in
 * onBindViewHolder.
 */
package lorriren.ui.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.RatioRoundedImageView;

public class LocalDirAdapter$LocalDirViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.album_image)
        RatioRoundedImageView albumImage;
        @Bind(R.id.sync_state_image)
        ImageView stateImageView;
        @Bind(R.id.album_icon)
        ImageView albumIcon;
        @Bind(R.id.album_content)
        TextView albumContent;
        @Bind(R.id.separate)
        View separate;

        public LocalDirAdapter$LocalDirViewHolder(Context context, ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.item_local_dir, parent, false));
            ButterKnife.bind(this, itemView);
        }
}
