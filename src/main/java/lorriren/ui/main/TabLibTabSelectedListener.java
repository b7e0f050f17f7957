/*
 * Ties tab selection back to the pager and restyles tab labels. Selecting a tab moves the pager to
 * the same position and styles its label as selected; unselecting a tab restores the unselected
 * style. A tab with no entry in screen.tabs keeps its style unchanged.
 */
package lorriren.ui.main;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

class TabLibTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final TabLibScreen screen;

    TabLibTabSelectedListener(TabLibScreen target) {
        screen = target;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Jumps without a scroll animation. The page change then makes TabLibPageChangeListener
        // select this already-selected tab again, and onTabReselected does nothing, so the echo
        // ends there.
        screen.viewPager.setCurrentItem(tab.getPosition(), false);

        TextView tv = screen.tabs.get(tab);
        if (tv != null) {
            screen.updateTabStyle(tv, true);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView tv = screen.tabs.get(tab);
        if (tv != null) {
            screen.updateTabStyle(tv, false);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // nothing
    }
}
