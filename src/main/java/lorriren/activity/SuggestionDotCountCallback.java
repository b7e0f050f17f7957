/*
 * When the unread count is positive, it calls start(12291) and, only while the overlay is shown,
 * reports unread type 1 to the badge counter. Zero or negative counts do nothing.
 */
package lorriren.activity;

import rx.functions.Action1;

class SuggestionDotCountCallback implements Action1<Integer> {
    final SuggestionFragment fragment;

    SuggestionDotCountCallback(SuggestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Integer unreadCount) {
        onDotCountChanged(unreadCount);
    }

    public void onDotCountChanged(Integer unreadCount) {
        if (unreadCount > 0) {
            fragment.eventBus.start(12291);
            if (fragment.resumed) {
                fragment.redDotSpirit.onUnreadTypeChanged(1);
            }
        }
    }
}
