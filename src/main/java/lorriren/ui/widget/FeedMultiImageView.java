/*
 * Grid of four square thumbnails with a mask text, filled from an ItemGroup. onFinishInflate binds
 * the child views and sets the feed background. bindImages first hides and clears all four images
 * and the mask. An empty group then gets a placeholder background. Otherwise one cached thumbnail
 * is loaded per slot through PhotoCache, and the method decides whether the mask text shows a
 * number.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;
import lorriren.model.cache.PhotoCache;

import java.util.ArrayList;
import java.util.List;

import solid.widget.SquareImageView;

public class FeedMultiImageView extends LinearLayout {
    @Bind(R.id.image1) SquareImageView image1;
    @Bind(R.id.image2) SquareImageView image2;
    @Bind(R.id.image3) SquareImageView image3;
    @Bind(R.id.image4) SquareImageView image4;
    @Bind(R.id.mask_layer_text) TextView maskText;

    public FeedMultiImageView(Context context) {
        super(context);
    }

    public FeedMultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedMultiImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bindImages(PhotoCache photoCache, com.bumptech.glide.RequestManager requestManager, ItemGroup itemGroup) {
        // A null group or item list only resets the images and leaves the background unchanged.
        if (itemGroup == null || itemGroup.items == null) {
            resetImages();
            return;
        }
        resetImages();
        if (itemGroup.items.size() == 0) {
            setBackgroundResource(R.drawable.img_gallery);
        }
        else {
            setBackgroundColor(getResources().getColor(R.color.feed_item_bg));
            List<SquareImageView> images = new ArrayList<>();
            images.add(image1);
            images.add(image2);
            images.add(image3);
            images.add(image4);

            // Slots fill in order up to four. With two items, image1 and image2 become visible and
            // image3 and image4 stay hidden.
            for (int i = 0; i < images.size() && i < itemGroup.items.size(); i++) {
                photoCache.displayCachedThumbnail(requestManager, itemGroup.items.get(i), images.get(i), 300);
                images.get(i).setVisibility(VISIBLE);
            }

            // The mask stays hidden when there are at most four items and the item count is at
            // least position. Otherwise it shows position - 4 + 1 when position exceeds 4: four
            // items with position 9 show "6". A position of 4 or less keeps the mask hidden.
            if (itemGroup.items.size() <= images.size() && itemGroup.items.size() >= itemGroup.position) {
                maskText.setVisibility(INVISIBLE);
            }
            else {
                maskText.setVisibility(VISIBLE);
                if (itemGroup.position > 4) {
                    maskText.setText(String.valueOf(itemGroup.position - 4 + 1));
                }
                else if (itemGroup.position > 4) {
                    maskText.setText(String.valueOf(itemGroup.position - 4 + 1));
                }
                else {
                    maskText.setVisibility(INVISIBLE);
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The @Bind fields are null until this runs, and resetImages and bindImages both depend on
        // them.
        ButterKnife.bind(this);
        setBackgroundColor(getResources().getColor(R.color.feed_item_bg));
    }

    private void resetImages() {
        image1.setVisibility(INVISIBLE);
        image1.setImageDrawable(null);
        image2.setVisibility(INVISIBLE);
        image2.setImageDrawable(null);
        image3.setVisibility(INVISIBLE);
        image3.setImageDrawable(null);
        image4.setVisibility(INVISIBLE);
        image4.setImageDrawable(null);
        maskText.setVisibility(INVISIBLE);
    }
}
