/*
 * Handles taps on MainActivity's tabs. A tap on the tab that is already current runs that page's
 * own action. Every tap then moves the selection style and the currentTab reference to the tapped
 * view.
 */
package lorriren.activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final MainActivity activity;

    TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.currentTab == view) {
            // The tapped view is found by identity in tabs. Index 0 refreshes the library's
            // current tab and indexes 1 to 3 scroll their page to the top; null presenters are
            // skipped.
            for (int i = 0; i < this.activity.tabs.length; i++) if (this.activity.tabs[i] == view) {
                switch (i) {
                    case 0:
                        if(this.activity.libraryPresenter != null) {
                            this.activity.libraryPresenter.refreshCurrentTab();
                        }
                        break;
                    case 1:
                        if(this.activity.streamPresenter != null) {
                            this.activity.streamPresenter.scrollToTop();
                        }
                        break;
                    case 2:
                        if(this.activity.minePresenter != null) {
                            this.activity.minePresenter.scrollToTop();
                        }
                        break;
                    case 3:
                        if(this.activity.searchPresenter != null) {
                            this.activity.searchPresenter.scrollToTop();
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        this.activity.selectTab(view, true);
        // currentTab is read here before it is reassigned, so the deselect call applies to the
        // previous tab.
        this.activity.selectTab(this.activity.currentTab, false);
        this.activity.currentTab = view;
    }
}
