/*
 * Holds one share-target row: a label and an icon inflated from item_select_app. The constructor
 * binds the fields once the super constructor has produced itemView. bindApp copies the item's
 * label and icon drawable straight into those fields, so the row shows whatever drawable the item
 * holds.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.select.ShareTargetItem;
import lorriren.ui.widget.InflatedViewHolder;

class AppListAdapter$AppViewHolder extends InflatedViewHolder {
        @Bind(R.id.name)
        TextView title;
        @Bind(R.id.image)
        ImageView image;

        AppListAdapter$AppViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_app);
            ButterKnife.bind(this, itemView);
        }

        void bindApp(Context context, ShareTargetItem app) {
            title.setText(app.label);
            image.setImageDrawable(app.icon);
        }
    }
