/*
 * Reports page show and hide events to Analytics, keyed by each subclass's pageName, whenever the
 * tool overlay is shown or hidden.
 */
package lorriren.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import lorriren.ui.widget.ToolOverlayListener;
import lorriren.util.analytics.Analytics;

public abstract class BaseTrackedFragment<PresenterType, ScreenType extends BaseScreen>
        extends BaseFragment<PresenterType, ScreenType> implements ToolOverlayListener {

    @Override
    @CallSuper
    public void onOverlayShow() {
        Analytics.onPageShow(pageName());
    }

    @Override
    @CallSuper
    public void onOverlayHide() {
        Analytics.onPageHide(pageName());
    }

    @NonNull
    protected abstract String pageName();
}
