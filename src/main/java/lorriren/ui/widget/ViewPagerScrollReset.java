/*
 * Runnable that sets the pager's scroll state to 0 and then updates its pages.
 */
package lorriren.ui.widget;

class ViewPagerScrollReset implements Runnable {

    final ViewPager pager;

    ViewPagerScrollReset(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.setScrollState(0);
        pager.updatePages();
    }
}
