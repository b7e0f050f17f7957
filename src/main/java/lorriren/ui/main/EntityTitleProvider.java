/*
 * Header whose text is the localized entity string, read from the pager adapter's screen context
 * on every getText call rather than stored.
 */
package lorriren.ui.main;

import com.zhujing.everphotoly.R;

import lorriren.ui.section.Header;

class EntityTitleProvider implements Header {
    final TabLibPagerAdapter adapter;

    EntityTitleProvider(TabLibPagerAdapter target) {
        adapter = target;
    }

    @Override
    public String getText() {
        return adapter.screen.context.getString(R.string.entity);
    }
}
