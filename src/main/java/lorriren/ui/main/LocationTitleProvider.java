/*
 * Header for the location section. Like EntityTitleProvider, it reads the localized location
 * string from the pager adapter's screen context on each getText call.
 */
package lorriren.ui.main;

import com.zhujing.everphotoly.R;

import lorriren.ui.section.Header;

class LocationTitleProvider implements Header {
    final TabLibPagerAdapter adapter;

    LocationTitleProvider(TabLibPagerAdapter target) {
        adapter = target;
    }

    @Override
    public String getText() {
        return adapter.screen.context.getString(R.string.location);
    }
}
