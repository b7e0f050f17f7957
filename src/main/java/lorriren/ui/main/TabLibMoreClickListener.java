/*
 * Click handler for the more button. The menu it shows depends on the pager's current page: the
 * more menu on page 0, the face cluster menu on page 2, and nothing on any other page.
 */
package lorriren.ui.main;

import android.view.View;

class TabLibMoreClickListener implements View.OnClickListener {
    final TabLibScreen screen;

    TabLibMoreClickListener(TabLibScreen target) {
        screen = target;
    }

    @Override
    public void onClick(View v) {
        switch (screen.viewPager.getCurrentItem()) {
            case 0:
                screen.showMoreMenu();
                break;
            case 2:
                screen.showFaceClusterMenu();
                break;
            default:
                break;
        }
    }
}
