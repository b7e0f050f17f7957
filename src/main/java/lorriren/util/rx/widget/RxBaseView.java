package lorriren.util.rx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * A layout that ends the subscriptions added to it when it is detached from the window.
 */
public class RxBaseView extends FrameLayout {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public RxBaseView(Context context) {
        super(context);
    }

    public RxBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear, not unsubscribe, so the view can take new subscriptions after a reattach.
        subscriptions.clear();
    }
}
