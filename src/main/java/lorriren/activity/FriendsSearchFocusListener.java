/*
 * Switches the friends screen between browsing and searching as the search box gains or loses
 * focus, toggling the toolbar, the mask, the cancel button and the list offset.
 */
package lorriren.activity;

import android.view.View;

import com.zhujing.everphotoly.R;

import solid.e.ViewUtils;

class FriendsSearchFocusListener implements View.OnFocusChangeListener {
    final FriendsActivity activity;

    FriendsSearchFocusListener(FriendsActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.activity.searchToolbar.hide();
            // Scrolls down by the action bar height as the toolbar hides; the lost-focus branch
            // scrolls by the negative of the same height, so the two offsets cancel out.
            this.activity.list.smoothScrollBy(0, this.activity.getResources().getDimensionPixelSize(R.dimen.actionbar_height));
            this.activity.maskView.setVisibility(View.VISIBLE);
            this.activity.cancel.setVisibility(View.VISIBLE);
            return;
        }
        // Only the lost-focus branch hides the soft keyboard, and it does so before the toolbar
        // comes back.
        ViewUtils.hideSoftInput(this.activity, this.activity.maskView, false);
        this.activity.searchToolbar.show();
        this.activity.list.smoothScrollBy(0, -this.activity.getResources().getDimensionPixelSize(R.dimen.actionbar_height));
        this.activity.maskView.setVisibility(View.GONE);
        this.activity.cancel.setVisibility(View.GONE);
    }
}
