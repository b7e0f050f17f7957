/*
 * Holds the views of a section title row, bound from the layout passed in: title text, detail
 * line, group checkbox and expand arrow.
 */
package lorriren.ui.widget.mosaic;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

public class MosaicAdapter$MosaicSectionViewHolder extends InflatedViewHolder {
    /**
     * The adapter changes this row's start padding to indent the title when the checkbox is
     * hidden.
     */
    @Bind(R.id.section_item) public LinearLayout sectionItem;
    @Bind(R.id.section) public TextView section;
    @Bind(R.id.checkbox) public ImageView checkbox;
    @Bind(R.id.section_detail) public TextView sectionDetail;
    @Bind(R.id.down_arrow) public ImageView expand;

    public MosaicAdapter$MosaicSectionViewHolder(ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);
        ButterKnife.bind(this, itemView);
    }
}
