/*
 * Holds the avatar and name views of an action cell in the settings grid, such as the add or minus
 * button, bound from the inflated cell in the constructor, plus the adapter that built it.
 */
package lorriren.ui.screen;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.AvatarView;

class StreamSettingScreen$ItemAdapter$MarkViewHolder {

        @Bind(R.id.avatar) AvatarView avator;
        @Bind(R.id.name) TextView name;
        final StreamSettingScreen$ItemAdapter adapter;

        public StreamSettingScreen$ItemAdapter$MarkViewHolder(StreamSettingScreen$ItemAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }
