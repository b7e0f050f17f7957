/*
 * Supplies MainActivity's four main fragments to a ViewPager and tells the primary page when to
 * show or hide its overlay. Until MainDataManager is initialized, only the first page is counted;
 * a PagerRefreshCallback registered in the constructor calls notifyDataSetChanged once
 * initialization completes. Instantiated pages 0 to 3 are stored on activity fields and in
 * fragmentCache by position. setPrimaryItem, finishUpdate, pauseCurrentPage and resumeCurrentPage
 * use that cache to call onOverlayHide and onOverlayShow.
 */
package lorriren.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import lorriren.ui.BaseFragment;
import lorriren.ui.main.MainDataManager;
import lorriren.ui.main.MineFragment;
import lorriren.ui.main.StreamListFragment;
import lorriren.ui.main.TabLibFragment;
import lorriren.ui.widget.ToolOverlayListener;

class MainPagerAdapter extends FragmentPagerAdapter {
    final MainActivity activity;
    /**
     * Position of the current primary page; it stays -1 until setPrimaryItem first runs, and
     * SparseArray.get(-1) then yields null.
     */
    private int currentPosition = -1;
    private SparseArray<ToolOverlayListener> fragmentCache = new SparseArray();
    /**
     * Set when the primary page changes, so finishUpdate shows the new page's overlay once the
     * pager's update is done.
     */
    private boolean pendingUpdate = false;
    /**
     * Becomes true only in pauseCurrentPage, so resumeCurrentPage does nothing until a pause has
     * happened.
     */
    private boolean resumed = false;
    /**
     * Last count reported by getCount; starting at 1 matches the uninitialized count, so the first
     * call does not notify.
     */
    private int pageCount = 1;

    public MainPagerAdapter(MainActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;

        MainDataManager.runWhenInitialized(new PagerRefreshCallback(this, this.activity));
    }

    @Override
    public Fragment getItem(int index) {
        // Positions 0 to 3 each create a fresh fragment; any other index returns null.
        BaseFragment fragment = null;
        if (index == 0) fragment = new TabLibFragment();
        else if(index == 1) fragment = new StreamListFragment();
        else if(index == 2) fragment = new SuggestionFragment();
        else if(index == 3) fragment = new MineFragment();
        else return fragment;

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass reuses a fragment already held by the FragmentManager or else calls
        // getItem; the fragment is then published on the activity field for its position.
        Fragment fragment  = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case 0:
                this.activity.libraryPresenter = (lorriren.ui.main.TabLibFragment)fragment;
                break;
            case 1:
                this.activity.streamPresenter = (StreamListFragment)fragment;
                break;
            case 2:
                this.activity.minePresenter = (SuggestionFragment)fragment;
                break;
            case 3:
                this.activity.searchPresenter = (lorriren.ui.main.MineFragment)fragment;
                break;
            default:
                break;
        }

        ToolOverlayListener cb = (ToolOverlayListener)fragment;
        if(cb != null) {
            this.fragmentCache.put(position, cb);
        }

        return cb;
    }

    @Override
    public int getCount() {
        // Example: with four tabs this returns 1 before initialization and 4 after it. The first
        // call that sees 4 records it and calls notifyDataSetChanged.
        int newCount = this.activity.tabs.length;
        // Only the first page is shown until the data manager is initialized
        if (!MainDataManager.initialized) {
            newCount = 1;
        }

        if (this.pageCount != newCount) {
            this.pageCount = newCount;
            notifyDataSetChanged();
        }

        return newCount;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // Swiping from page 0 to page 1 hides page 0's overlay here and leaves the show to
        // finishUpdate. When no listener is cached for the old position, as on the first call with
        // -1, the new page's object is cached instead.
        if (this.currentPosition != position) {
            ToolOverlayListener oldPrimary = this.fragmentCache.get(this.currentPosition);
            if (oldPrimary != null) {
                oldPrimary.onOverlayHide();
            } else if (object instanceof ToolOverlayListener) {
                oldPrimary = (ToolOverlayListener) object;
                this.fragmentCache.put(position, oldPrimary);
            }

            this.currentPosition = position;
            this.pendingUpdate = true;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);

        if (this.pendingUpdate && this.currentPosition >= 0) {
            ToolOverlayListener newPrimary = this.fragmentCache.get(this.currentPosition);
            if (newPrimary != null) {
                newPrimary.onOverlayShow();
            }

            this.pendingUpdate = false;
        }

    }

    void resumeCurrentPage() {
        if (this.currentPosition >= 0 && this.resumed) {
            ToolOverlayListener currentPage = this.fragmentCache.get(this.currentPosition);
            if (currentPage != null) {
                currentPage.onOverlayShow();
            }

        }
    }

    void pauseCurrentPage() {
        if (this.currentPosition >= 0) {
            ToolOverlayListener currentPage = this.fragmentCache.get(this.currentPosition);
            if (currentPage != null) {
                currentPage.onOverlayHide();
            }

            this.resumed = true;
        }
    }
}
