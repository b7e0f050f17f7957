/*
 * Acts on the time page's enabled flag: true resumes all tabs on the screen, false pauses them. It
 * works the same way as TabLibPeopleCallback.
 */
package lorriren.ui.main;

class TabLibSwitchCallback implements rx.functions.Action1 {
    final TabLibPagerAdapter adapter;

    TabLibSwitchCallback(TabLibPagerAdapter target) {
        adapter = target;
    }

    @Override
    public void call(Object o) {
        handleFlag((Boolean) o);
    }

    public void handleFlag(Boolean flag) {
        if (flag) {
            adapter.screen.resumeTabs();
        } else {
            adapter.screen.pauseTabs();
        }
    }
}
