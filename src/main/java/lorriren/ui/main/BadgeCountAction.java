/*
 * Shows each count from the presenter's getRedDot stream through the screen's showDuplicateCount.
 */
package lorriren.ui.main;

class BadgeCountAction implements rx.functions.Action1<Integer> {
    final MineFragment fragment;

    BadgeCountAction(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Integer s) {
        updateBadge(s);
    }

    public void updateBadge(Integer unreadCount) {
        // Skips the update while presenter or screen is unset, and swallows any exception instead
        // of passing it to the subscription.
        try {
            if (fragment.presenter == null || fragment.screen == null) {
                return;
            }

            fragment.screen.showDuplicateCount(unreadCount);
        } catch (Throwable ignored) {
        }
    }
}
