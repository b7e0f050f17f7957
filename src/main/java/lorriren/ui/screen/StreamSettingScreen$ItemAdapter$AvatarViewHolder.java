/*
 * Holds the views of one member cell in the stream settings grid, bound from the inflated cell in
 * the constructor, together with the adapter that built it. findChildViews fills these views and
 * tags the cell with this holder.
 */
package lorriren.ui.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.AvatarView;

class StreamSettingScreen$ItemAdapter$AvatarViewHolder {

        @Bind(R.id.avatar) AvatarView avator;
        @Bind(R.id.name) TextView name;
        @Bind(R.id.delete) ImageView delete;
        @Bind(R.id.delete_hint) View hint;
        final StreamSettingScreen$ItemAdapter adapter;

        public StreamSettingScreen$ItemAdapter$AvatarViewHolder(StreamSettingScreen$ItemAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }
