/*
 * Hosts the library tabs: a ViewPager of child fragments paired with a lockable tab layout whose
 * tabs use custom TextViews, plus a more button that opens popup menus. The constructor binds
 * views through ButterKnife. setupPager must then be called with the owning fragment: it creates
 * the pager adapter, sets an offscreen limit of 4 and calls bindListeners, which builds the tabs.
 * The tabs map links each tab to its title view, so selection changes can restyle titles. The
 * fragment fields are exposed through getters.
 */
package lorriren.ui.main;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.PopupMenu;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhujing.everphotoly.R;

import lorriren.activity.LibExpansionFragment;
import lorriren.activity.PeopleClusterListFragment;
import lorriren.ui.BaseScreen;
import lorriren.ui.section.Section;
import lorriren.ui.select.MediaRef;
import lorriren.ui.widget.LockableTabLayout;
import lorriren.ui.widget.ViewPager;
import lorriren.util.AppNavigator;

import java.util.WeakHashMap;

public class TabLibScreen extends BaseScreen {
    /**
     * Maps each tab to its custom title view. The weak keys let tabs dropped by removeAllTabs be
     * collected without being removed from the map here.
     */
    WeakHashMap<TabLayout.Tab, TextView> tabs = new WeakHashMap<>();
    private TabLibPagerAdapter pagerAdapter;
    LibFragment libFragment;
    PeopleClusterListFragment libSpirit;
    LibExpansionFragment firstNav;
    LibExpansionFragment secondNav;
    LocalDirFragment toolbarState;
    Section<MediaRef> leftSelection;
    Section<MediaRef> rightSelection;
    Context context;
    TabLibFragment screenHost;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tab_layout)
    LockableTabLayout tabLayout;
    @Bind(R.id.more_btn)
    View moreBtn;

    TabLibScreen(View view, TabLibFragment fragment) {
        ButterKnife.bind(this, view);
        context = view.getContext();
        screenHost = fragment;
    }

    /**
     * Selects every tab whose position equals index; an index with no matching tab does nothing.
     */
    public void selectTab(int index) {
        for (TabLayout.Tab tab : tabs.keySet()) {
            if (tab.getPosition() == index) {
                tab.select();
            }
        }
    }

    public LibExpansionFragment getFirstNav() {
        return this.firstNav;
    }

    public LibExpansionFragment getSecondNav() {
        return this.secondNav;
    }


    /**
     * The pager adapter must already be set, because populateTabs reads it and styles tab 0 as
     * selected.
     */
    public void bindListeners() {
        tabLayout.setOnTabSelectedListener(new TabLibTabSelectedListener(this));
        populateTabs(viewPager.getAdapter(), 0);
        viewPager.setOnPageChangeListener(new TabLibPageChangeListener(this));
        moreBtn.setOnClickListener(new TabLibMoreClickListener(this));
    }


    public LocalDirFragment getToolbarState() {
        return this.toolbarState;
    }

    final void showMoreMenu() {
        PopupMenu popupMenu = new PopupMenu(this.context, moreBtn);
        popupMenu.inflate(R.menu.lib_more);
        // The title is month_view when the fragment's scale mode is 1 and day_view otherwise.
        popupMenu.getMenu().findItem(R.id.action_view_mode).setTitle(libFragment.getScaleMode() == 1 ? R.string.month_view :
                R.string.day_view);
        popupMenu.setOnMenuItemClickListener(new TabLibViewMenuListener(this));
        popupMenu.show();
    }

    final void showFaceClusterMenu() {
        PopupMenu popupMenu = new PopupMenu(this.context, moreBtn);
        popupMenu.inflate(R.menu.face_cluster);
        popupMenu.setOnMenuItemClickListener(new TabLibPeopleMenuListener(this));
        popupMenu.show();
    }

    /**
     * Rebuilds every tab. It clears the layout, then for each page inflates item_tab as the title,
     * adds the tab and records it in tabs. For example, 3 pages with defaultSelection 0 give one
     * bold tab and two normal ones.
     */
    private void populateTabs(@NonNull PagerAdapter pagerAdapter, int defaultSelection) {
        tabLayout.removeAllTabs();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        int count = pagerAdapter.getCount();
        int index = 0;

        while (index < count) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Inflated with no parent, so any layout params on the item_tab root are not applied.
            TextView textView = (TextView) layoutInflater.inflate(R.layout.item_tab, null);
            textView.setText(pagerAdapter.getPageTitle(index));
            tab.setCustomView(textView);
            tabLayout.addTab(tab);
            tabs.put(tab, textView);
            boolean isSelect = index == defaultSelection;
            updateTabStyle(textView, isSelect);
            ++index;
        }

    }


    void updateTabStyle(TextView textView, boolean selected) {
        if (selected) {
            // COMPLEX_UNIT_PX is used because getDimension already returns pixels; the default sp
            // unit would scale the size a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.tab_select_text_size));
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.tab_unselect_text_size));
            textView.setTypeface(null, Typeface.NORMAL);

        }

    }

    @OnClick(R.id.search)
    void onSearchClicked(View item) {
        // Opens search suggestions with an empty initial query.
        AppNavigator.openSearchSuggestion(item.getContext(), "");
    }

    TabLibPagerAdapter getPagerAdapter() {
        return this.pagerAdapter;
    }

    LibFragment getLibFragment() {
        return this.libFragment;
    }

    PeopleClusterListFragment getLibSpirit() {
        return this.libSpirit;
    }

    /**
     * Locks the pager and the tab layout together; pauseTabs unlocks both.
     */
    void resumeTabs() {
        viewPager.lock();
        tabLayout.lock();
    }

    void pauseTabs() {
        viewPager.unlock();
        tabLayout.unlock();
    }

    void setupPager(Fragment fragment) {
        // The child fragment manager is used because the pages are fragments nested inside the
        // given fragment.
        pagerAdapter = new TabLibPagerAdapter(this, fragment.getChildFragmentManager());
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        // bindListeners runs last because populateTabs reads the adapter set just above.
        bindListeners();
    }

}
