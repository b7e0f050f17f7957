/*
 * Row holder for DirSettingAdapter, built on the item_dir layout and binding its icon, texts,
 * switch and preview grid.
 */
package lorriren.ui.adapter;

import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.SquareGridLayout;
import solid.e.ViewUtils;

class DirSettingAdapter$DirItemViewHolder extends InflatedViewHolder {

  @Bind(R.id.icon) ImageView iconView;
  @Bind(R.id.name) TextView nameView;
  @Bind(R.id.count) TextView countView;
  @Bind(R.id.info) TextView infoView;
  @Bind(R.id.switcher) SwitchCompat switcher;
  @Bind(R.id.image_list) SquareGridLayout imageGrid;

  public DirSettingAdapter$DirItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.item_dir);
    // Binding comes before configuring imageGrid, which is null until this call.
    ButterKnife.bind(this, itemView);
    // Four columns match the at most four preview cells the adapter adds; the spacing is 3dp
    // converted to pixels for the device.
    imageGrid.setColumnCount(4);
    imageGrid.setSpacing(ViewUtils.dpToPx(itemView.getContext(), 3.0F));
  }
}
