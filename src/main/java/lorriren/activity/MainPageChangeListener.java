/*
 * Keeps MainActivity's tab highlight in step with the ViewPager; only page selection is handled.
 */
package lorriren.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;
    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages and tabs share indexes, so position must be below tabs.length. Restyling happens
        // only on a real tab change, and the old currentTab is unstyled before the field is
        // replaced.
        View tab = this.activity.tabs[position];
        if(tab != this.activity.currentTab) {
            this.activity.updateTabStyle(this.activity.tabs[position], true);
            this.activity.updateTabStyle(this.activity.currentTab, false);
            this.activity.currentTab = this.activity.tabs[position];
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
