/*
 * Shows one tag cell for ExpansionAdapter: a rounded image and a caption. bindTag chooses how the
 * image is drawn from the tag's type: a fixed coloured style, a drawable resource, or a cached
 * thumbnail loaded through the adapter's loader and imageLoader at cellSize.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.model.data.Tag;
import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.RatioRoundedImageView;
import solid.e.ViewUtils;

class ExpansionAdapter$TagViewHolder extends InflatedViewHolder {

  @Bind(R.id.image) RatioRoundedImageView image;
  @Bind(R.id.description) TextView descriptionTextView;

  public Media tag;
  final ExpansionAdapter adapter;

  public ExpansionAdapter$TagViewHolder(ExpansionAdapter adapter, ViewGroup parent) {
    super(parent, R.layout.item_new_tag_cover);
    this.adapter = adapter;
    ButterKnife.bind(this, itemView);
  }

  public void bindTag(Media tag, Tag tagData) {
    // Stored first because loadCover reads this field.
    this.tag = tag;
    descriptionTextView.setText(tagData.displayName);
    descriptionTextView.setVisibility(View.VISIBLE);

    // For type 1 with id 1 or 3, the coloured style is kept; any other id falls through to
    // loadCover, which replaces CENTER_INSIDE with CENTER_CROP.
    if (tagData.type == 1) {
      image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      if (applyTypeStyle(image, tagData.id)) {
        return;
      }
    } else if (tagData.type == 6) {
      // For type 6, sortOrder is used directly as a drawable resource id.
      image.setImageResource(tagData.sortOrder);
      ViewUtils.setViewBackground(image, null);
      return;
    }
    loadCover();
  }

  private void loadCover() {
    // The blank image hides a recycled cell's previous picture until the thumbnail arrives.
    image.setImageResource(R.drawable.blank);
    adapter.loader.displayCachedThumbnail(adapter.imageLoader, tag, image, adapter.cellSize);
    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
    // Clearing the background removes a colour that applyTypeStyle set on an earlier bind.
    ViewUtils.setViewBackground(image, null);
  }

  // returns false when the id has no picture or video style
  private boolean applyTypeStyle(ImageView image, long typeId) {
    if (typeId == 1L) {
      image.setBackgroundResource(R.color.search_tag_picture);
      image.setImageResource(R.drawable.type_icon_picture);
    } else if (typeId == 3L) {

      image.setBackgroundResource(R.color.search_tag_video);
      image.setImageResource(R.drawable.type_icon_video);
    } else {
      return false;
    }

    return true;
  }
}
