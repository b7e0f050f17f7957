/*
 * Acts on the people page's visible flag: true resumes all tabs on the screen, false pauses them.
 * The flag must not be null, since the if unboxes it.
 */
package lorriren.ui.main;

class TabLibPeopleCallback implements rx.functions.Action1 {
    final TabLibPagerAdapter adapter;

    TabLibPeopleCallback(TabLibPagerAdapter target) {
        adapter = target;
    }

    @Override
    public void call(Object p1) {
        handlePeopleFlag((Boolean) p1);
    }

    public void handlePeopleFlag(Boolean flag) {
        if (flag) {
            adapter.screen.resumeTabs();
        } else {
            adapter.screen.pauseTabs();
        }
    }
}
