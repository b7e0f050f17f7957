/*
 * Pager adapter over views the screen already holds: the new-stream layout, the stream list and,
 * optionally, the app list. Pages are added to the container when requested and removed when
 * destroyed, so nothing is inflated here.
 */
package lorriren.ui.screen;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ShareToStreamPagerAdapter extends PagerAdapter {

    final ShareToStreamScreen screen;

    ShareToStreamPagerAdapter(ShareToStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public int getCount() {
        // The app-list page exists only when showOtherApps is true. For example, false gives 2
        // pages at positions 0 and 1.
        return screen.showOtherApps ? 3 : 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        switch (position) {
            case 0:
                container.addView(screen.newStreamLayout);
                view = screen.newStreamLayout;
                break;
            case 1:
                container.addView(screen.streamList);
                view = screen.streamList;
                break;
            case 2:
                container.addView(screen.appList);
                view = screen.appList;
                break;
            default:
                // Any position other than 0, 1 or 2 throws.
                throw new IllegalArgumentException("unknown position " + position);
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
