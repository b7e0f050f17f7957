/*
 * Page container for full-screen previews that sets a page margin and a parallax transformer on
 * construction and can show or hide the checkbox on its pages. setCheckOverlayEnable stores the
 * flag and applies it to every page currently attached, while revealCheckboxes only shows
 * checkboxes, and only while that flag is on.
 */
package lorriren.ui.widget.preview;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.ViewPager;

public class PreviewPager extends ViewPager {

    private boolean checkOverlayEnabled;
    private boolean socialOverlayEnabled;

    public PreviewPager(Context context) {
        super(context);
        setup(context);
    }

    public PreviewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Any exception from the base interception is caught and the event is then reported as
            // not intercepted, leaving it to the child.
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            // do nothing
        }
        return false;
    }

    public void setCheckOverlayEnable(boolean enabled) {
        checkOverlayEnabled = enabled;
        setChildViewVisibility(R.id.checkbox, enabled);
    }

    /**
     * Sets the adapter and opens the given page without scrolling to it.
     */
    public void setAdapter(PagerAdapter adapter, int position) {
        // The adapter is set first, so setCurrentItem with smoothScroll false jumps straight to a
        // page of the new adapter.
        setAdapter(adapter);
        setCurrentItem(position, false);
    }

    public void setSocialOverlayEnable(boolean enabled) {
        socialOverlayEnabled = enabled;
    }

    public void revealCheckboxes() {
        if (checkOverlayEnabled) {
            showViewOnCurrentPage(R.id.checkbox);
        }
    }

    private void setup(Context context) {
        // The gap between neighbouring pages comes from a dimension resource, converted to whole
        // pixels.
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.pager_margin);
        setPageMargin(margin);
        setPageTransformer(false, new PhotoPageTransformer(this));
    }

    /**
     * @param resId a children view is expected to have the specified id
     * @param visible true to set visibility as VISIBLE, false as GONE
     */
    private void setChildViewVisibility(@IdRes int resId, boolean visible) {
        // Covers only pages the pager currently holds as children; pages created later take their
        // checkbox visibility from the adapter.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i).findViewById(resId);
            if (view != null) {
                view.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    private void showViewOnCurrentPage(@IdRes int resId) {
        for (int i = 0; i < getChildCount(); i++) {
            View parentView = getChildAt(i);
            // Pages carry their adapter position as an Integer tag, set in the adapter's
            // createItemView.
            if (parentView.getTag() != null
                    && parentView.getTag() instanceof Integer
                    && (Integer) parentView.getTag() == getCurrentItem()) {
                View view = parentView.findViewById(resId);
                if (view != null) {
                    view.setVisibility(VISIBLE);
                }
            } else {
                View view = parentView.findViewById(resId);
                if (view != null) {
                    view.setVisibility(VISIBLE);
                }
            }
        }
    }
}
