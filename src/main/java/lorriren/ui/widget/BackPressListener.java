/*
 * Callback that takes a Context when a swipe-back occurs.
 */
package lorriren.ui.widget;

import android.content.Context;

public interface BackPressListener {
    void onSwipeBack(Context context);
}
