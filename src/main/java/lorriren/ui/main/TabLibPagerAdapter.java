/*
 * Supplies the five library pages to the ViewPager and tracks which page is primary, so that
 * page's ToolOverlayListener gets show and hide calls. The page fragments live in fields on
 * TabLibScreen. getItem creates each one the first time it is needed. instantiateItem then writes
 * back whatever FragmentPagerAdapter returns, which may be a fragment the FragmentManager
 * restored. setPrimaryItem hides the old page's overlay and flags a change; finishUpdate then
 * shows the new one after the pager commits its update.
 */
package lorriren.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.activity.LibExpansionFragment;
import lorriren.activity.PeopleClusterListFragment;
import lorriren.ui.BaseTrackedFragment;
import lorriren.ui.section.Section;
import lorriren.ui.widget.ToolOverlayListener;

import java.util.ArrayList;

class TabLibPagerAdapter extends FragmentPagerAdapter {
    private int initialPage = 1;
    /**
     * -1 means no primary page yet. Lookups with it find nothing, and finishUpdate and the notify
     * methods skip it.
     */
    private int currentPosition = -1;
    final TabLibScreen screen;
    /**
     * Overlay listeners keyed by page position, filled in instantiateItem and setPrimaryItem.
     */
    private SparseArray<ToolOverlayListener> fragments = new SparseArray<>();
    /**
     * Set when the primary page changes, and cleared once finishUpdate has shown that page's
     * overlay.
     */
    private boolean primaryChanged = false;
    /**
     * Set only by notifyPaused. notifyResumed acts only when it is true, so the first resume after
     * creation shows nothing; only resumes that follow a pause do.
     */
    private boolean resumed = false;

    public TabLibPagerAdapter(TabLibScreen target, FragmentManager fm) {
        super(fm);
        screen = target;
    }

    @Override
    public Fragment getItem(int position) {
        BaseTrackedFragment fragment = null;
        switch (position) {
            case 0: // time
                // Created once and kept on the screen. The callback and the enabledSubject
                // subscription are attached only here, so a fragment restored through
                // instantiateItem gets neither from this method.
                if (screen.libFragment == null) {
                    screen.libFragment = new LibFragment();
                    // set callback
                    screen.libFragment.setCallback(screen.screenHost);
                    // The page's enabled flag pauses or resumes all tabs through
                    // TabLibSwitchCallback.
                    screen.libFragment.enabledSubject
                            .subscribe(new TabLibSwitchCallback(this));
                }
                fragment = screen.libFragment;
                break;
            case 1: // entity
                if (screen.secondNav == null) {
                    // The section with the entity header is created along with the page, unless
                    // one already exists.
                    if (screen.rightSelection == null) {
                        screen.rightSelection = new Section<>(
                                new ArrayList<>(), new EntityTitleProvider(this));
                    }
                    screen.secondNav = LibExpansionFragment.newInstance(screen.context.getString(R.string.entity));
                }
                fragment = screen.secondNav;
                break;
            case 2: // people
                if (screen.libSpirit == null) {
                    screen.libSpirit = new PeopleClusterListFragment();
                    // The people page's visible flag pauses or resumes all tabs through
                    // TabLibPeopleCallback.
                    screen.libSpirit.visibleSubject
                            .subscribe(new TabLibPeopleCallback(this));
                }

                fragment = screen.libSpirit;
                break;
            case 3:
                if (screen.firstNav == null) {
                    if (screen.leftSelection == null) {
                        screen.leftSelection = new Section<>(
                                new ArrayList<>(), new LocationTitleProvider(this));
                    }
                    screen.firstNav = LibExpansionFragment.newInstance(screen.context.getString(R.string.location));
                }
                fragment = screen.firstNav;
                break;
            case 4:
                if (screen.toolbarState == null) {
                    screen.toolbarState = new LocalDirFragment();
                }
                fragment = screen.toolbarState;
                break;
        }
        // A position outside 0 to 4 returns null; getCount keeps the pager inside that range.
        return fragment;
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Starts as empty, so a position outside 0 to 4 still gets a non-null title.
        String title = "";
        switch (position) {
            case 0:
                title = screen.context.getString(R.string.time);
                break;
            case 1:
                title = screen.context.getString(R.string.entity);
                break;
            case 2:
                title = screen.context.getString(R.string.people);
                break;
            case 3:
                title = screen.context.getString(R.string.location);
                break;
            case 4:
                title = screen.context.getString(R.string.local);
                break;
        }

        return title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass reuses a fragment already attached under this position's tag when one
        // exists, so the screen fields are refreshed from its result.
        Object item = super.instantiateItem(container, position);

        switch (position) {
            case 0:
                screen.libFragment = (LibFragment) item;
                break;
            case 1:
                screen.secondNav = (LibExpansionFragment) item;
                break;
            case 2:
                screen.libSpirit = (PeopleClusterListFragment) item;
                break;
            case 3:
                screen.firstNav = (LibExpansionFragment) item;
                break;
            case 4:
                screen.toolbarState = (LocalDirFragment) item;
                break;
        }

        // Every page fragment is cast to ToolOverlayListener. A page type that does not implement
        // it fails here with a ClassCastException.
        ToolOverlayListener overlay = (ToolOverlayListener) item;
        if (overlay != null) {
            fragments.put(position, overlay);
        }

        return overlay;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this during every update; the work runs only when the position actually
        // changes.
        if (currentPosition != position) {
            // Looks up the previous page. On the first call currentPosition is -1, so nothing is
            // found.
            ToolOverlayListener overlay = fragments.get(currentPosition);
            if (overlay != null) {
                overlay.onOverlayHide();
            } else if (object instanceof ToolOverlayListener) {
                overlay = (ToolOverlayListener) object;
                fragments.put(position, overlay);
            }

            currentPosition = position;
            primaryChanged = true;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        // Shows the new primary page's overlay once per change, after the superclass has finished
        // the pager update.
        if (primaryChanged && currentPosition >= 0) {
            ToolOverlayListener overlay = fragments.get(currentPosition);
            if (overlay != null) {
                overlay.onOverlayShow();
            }
            primaryChanged = false;
        }
    }

    void notifyResumed() {
        // Needs a primary page and a pause already seen; otherwise nothing is shown.
        if (currentPosition >= 0 && resumed) {
            ToolOverlayListener overlay = fragments.get(currentPosition);
            if (overlay != null) {
                overlay.onOverlayShow();
            }
        }
    }

    void notifyPaused() {
        if (currentPosition >= 0) {
            ToolOverlayListener overlay = fragments.get(currentPosition);
            if (overlay != null) {
                overlay.onOverlayHide();
            }

            // Records the pause; this is what lets later notifyResumed calls re-show the overlay.
            resumed = true;
        }
    }
}
