/*
 * Fragment hosting the library tabs. It inflates fragment_tab_lib, then onViewCreated builds the
 * TabLibScreen and TabLibModel and sets up the pager. Every other method works through screen, so
 * none of them may run before onViewCreated. Resume and pause are passed on to the pager adapter,
 * so the current page's overlay is shown or hidden with the fragment.
 */
package lorriren.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.ClosableActivity;
import lorriren.ui.BaseFragment;
import lorriren.ui.widget.ToolOverlayListener;
import solid.e.Logger;

// layout/fragment_tab_lib.xml
public class TabLibFragment extends BaseFragment<TabLibModel, TabLibScreen> implements ClosableActivity, ToolOverlayListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Logs the milliseconds since App's startTime. For example, a view created 1.25 s after
        // that time logs 1250.
        Logger.log("TimeLogger", "new TabLibFragment: " + (System.currentTimeMillis() - App.getInstance().startTime));
        return inflater.inflate(R.layout.fragment_tab_lib, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The screen must exist before setupPager is called, because the pager setup and later
        // calls such as selectTab all go through it.
        screen = new TabLibScreen(view, this);
        presenter = new TabLibModel();
        screen.setupPager(this);
    }

    @Override
    public void onOverlayShow() { }

    @Override
    public void onOverlayHide() { }

    public void selectTab(int idx) {
        screen.selectTab(idx);
    }

    public void refreshCurrentTab() {
        // Cases follow TabLibPagerAdapter's positions: 0 time, 1 entity, 2 people, 3 location, 4
        // local. Any other index does nothing.
        switch (screen.viewPager.getCurrentItem()) {
            case 0:
                screen.getLibFragment().scrollToTop();
                break;
            case 1:
                screen.getSecondNav().scrollToTop();
                break;
            case 2:
                screen.getLibSpirit().scrollToTop();
                break;
            case 3:
                screen.getFirstNav().scrollToTop();
                break;
            case 4:
                screen.getToolbarState().scrollToTop();
                break;
        }
    }

    // Lifecycle
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
        // Lets the adapter re-show the current page's overlay once a pause has been seen.
        screen.getPagerAdapter().notifyResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the current page's overlay while the fragment is paused.
        screen.getPagerAdapter().notifyPaused();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public LibFragment getLibFragment() {
        return screen.getLibFragment();
    }
}
