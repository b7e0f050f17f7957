/*
 * Keeps the StreamGuideDialog's indicator in step with the pager by passing each newly selected
 * page index to updateIndicator.
 */
package lorriren.ui.dialog;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final StreamGuideDialog dialog;

    GuidePageChangeListener(StreamGuideDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The scroll callbacks are required by the interface and do nothing here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        dialog.updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
