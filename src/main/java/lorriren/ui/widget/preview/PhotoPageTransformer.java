/*
 * Gives pages a parallax slide by shifting each page's photo view against the scroll while the
 * page is partly on screen.
 */
package lorriren.ui.widget.preview;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zhujing.everphotoly.R;

class PhotoPageTransformer implements ViewPager.PageTransformer {
    final PreviewPager pager;

    PhotoPageTransformer(PreviewPager pager) {
        this.pager = pager;
    }

    @Override
    public void transformPage(View view, float pos) {
        View photoView = view.findViewById(R.id.photo);
        if (photoView == null) {
            return;
        }
        if (pos <= -1.f || pos >= 1.f) {
            photoView.setTranslationX(0.f);
        } else if (pos == 0) {
            photoView.setTranslationX(0f);
        } else {
            // At pos 0.5 on a 1000-pixel-wide page the photo moves -250 pixels, half the page's
            // travel.
            float offset = pos * -view.getWidth() / 2;
            photoView.setTranslationX(offset);
        }
    }
}
