/*
 * Holder for a year header row that shows the group label and reports touches through
 * YearTouchListener.
 */
package lorriren.ui.widget.mosaic.month;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class YearViewHolder extends InflatedViewHolder {
    @Bind(R.id.text)
    TextView year;
    final MonthMosaicAdapter adapter;
    private final int topPadding;

    public YearViewHolder(MonthMosaicAdapter adapter, ViewGroup parent) {
        super(parent, R.layout.item_mosaic_year);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        topPadding = parent.getContext().getResources().getDimensionPixelSize(R.dimen.grid);
        itemView.setOnTouchListener(new YearTouchListener(this, adapter));
    }

    public void bindItem(MonthItem item) {
        // Adapter position 1 is the first year row, right after the space row, so only it gets the
        // grid top padding; other year rows reset the padding to 0 because holders are reused.
        if(getAdapterPosition() == 1) {
            year.setPadding(year.getPaddingLeft(), topPadding, year.getPaddingRight(), year.getPaddingBottom());
        }else{
            year.setPadding(year.getPaddingLeft(), 0, year.getPaddingRight(), year.getPaddingBottom());
        }
        year.setText(item.label);
    }
}
