/*
 * Shows up to three media thumbnails in stacked slots inside a relative layout. After inflation,
 * onFinishInflate binds the six child views and stores them, in slot order, in two parallel lists.
 * showImages then walks those lists, showing one slot per media item and hiding the rest.
 * Thumbnails are loaded through PhotoCache with the caller's Glide RequestManager.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.zhujing.everphotoly.R;

import java.util.ArrayList;
import java.util.List;

import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Media;
import solid.widget.SquareImageView;

public class LaminatedImagesLayout extends RelativeLayout {

    /**
     * These are parallel lists: index i of imageLayouts is the container slot for images.get(i).
     * Both stay empty until onFinishInflate fills them.
     */
    private List<View> imageLayouts = new ArrayList<>();
    private List<ImageView> images = new ArrayList<>();
    @Bind(R.id.imageLayout1) LinearLayout imageLayout1;
    @Bind(R.id.imageLayout2) LinearLayout imageLayout2;
    @Bind(R.id.imageLayout3) LinearLayout imageLayout3;
    @Bind(R.id.image1) SquareImageView image1;
    @Bind(R.id.image2) SquareImageView image2;
    @Bind(R.id.image3) SquareImageView image3;

    public LaminatedImagesLayout(Context context) {
        super(context);
    }

    public LaminatedImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LaminatedImagesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The slot count, not medias, bounds the loop. With two medias, slots 0 and 1 become visible
     * and load thumbnails while slot 2 becomes GONE. An empty list hides all three slots, and
     * medias past the third are ignored. Before inflation finishes, the lists are empty and
     * nothing changes.
     */
    public void showImages(PhotoCache photoCache, RequestManager glide, List<? extends Media> medias) {
        for (int i=0; i<imageLayouts.size(); i++) {
            if (i<medias.size()) {
                imageLayouts.get(i).setVisibility(VISIBLE);
                photoCache.displayCachedThumbnail(glide, medias.get(i), images.get(i), 300);
            } else {
                imageLayouts.get(i).setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first because the add calls below read the bound fields. The add order
        // fixes which media index maps to which slot.
        ButterKnife.bind(this);
        images.add(image1);
        images.add(image2);
        images.add(image3);
        imageLayouts.add(imageLayout1);
        imageLayouts.add(imageLayout2);
        imageLayouts.add(imageLayout3);
    }
}
