/*
 * Keeps the tab strip and the more button in step with the ViewPager. Scroll offsets move the tab
 * indicator continuously, and a selected page selects its tab. The more button is enabled at full
 * opacity only on pages 0 and 2, the pages TabLibMoreClickListener handles, and is disabled and
 * dimmed to half opacity elsewhere.
 */
package lorriren.ui.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import solid.e.ViewUtils;

class TabLibPageChangeListener implements ViewPager.OnPageChangeListener {
    final TabLibScreen screen;

    TabLibPageChangeListener(TabLibScreen target) {
        screen = target;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        screen.tabLayout.setScrollPosition(position, positionOffset, true);
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout.Tab tab = screen.tabLayout.getTabAt(position);
        // getTabAt returns null for a position that has no tab, so the check keeps a page without
        // a tab from crashing here.
        if (tab != null) {
            tab.select();
        }

        // for more menu
        if (position == 0 || position == 2) {
            screen.moreBtn.setEnabled(true);
            ViewUtils.setViewAlpha(screen.moreBtn, 1f);
        } else {
            screen.moreBtn.setEnabled(false);
            ViewUtils.setViewAlpha(screen.moreBtn, 0.5f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // nothing
    }
}
