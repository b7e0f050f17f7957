/*
 * Builds a horizontal row of share buttons from a menu resource. onFinishInflate binds innerLayout
 * from this view's own XML children and creates an empty Menu. inflateShareButtons fills that menu
 * and turns each item into an item_share_btn view, and setButtonVisible later toggles those views
 * by menu item id. Items whose target package is not installed are skipped, so the row can hold
 * fewer buttons than the menu. inflateShareButtons depends on both the menu and innerLayout, so it
 * must run after inflation.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.MenuRes;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import solid.e.DeviceUtils;

public class ShareBar extends LinearLayout {

    public ShareBar(Context context) {
        super(context);
    }

    public ShareBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Bind(R.id.inner_share_layout)
    LinearLayout innerLayout;

    private Menu menu;
    /**
     * Stored by setOnMenuItemClickListener and never read in this class; it stays null until set.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // The PopupMenu only supplies a Menu object that MenuInflater can fill; it is not kept or
        // shown here.
        menu = new PopupMenu(getContext(), null).getMenu();
    }

    public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void inflateShareButtons(@MenuRes int menuResId) {

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        MenuInflater menuInflater = new MenuInflater(getContext());
        // Clearing both the menu and the row first lets repeated calls replace the buttons instead
        // of appending a second set.
        menu.clear();
        menuInflater.inflate(menuResId, menu);

        innerLayout.removeAllViews();

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);

            // Skipped items add no view, so the margin check and ids below only ever see the
            // buttons that are actually shown.
            if (shouldHideItem(item.getItemId())) {
                continue;
            }

            View view = layoutInflater.inflate(R.layout.item_share_btn, innerLayout, false);
            ImageView iconImg = (ImageView) view.findViewById(R.id.share_icon);
            TextView title = (TextView) view.findViewById(R.id.share_text);
            iconImg.setImageDrawable(item.getIcon());
            title.setText(item.getTitle());

            LayoutParams layoutParams = new
                    LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Every button after the first shown one gets the share_btn_interval gap before it.
            if (innerLayout.getChildCount() > 0) {
                layoutParams.leftMargin = getContext()
                        .getResources()
                        .getDimensionPixelOffset(R.dimen.share_btn_interval);
            }

            innerLayout.addView(view, layoutParams);
            // Giving the button its menu item id is what lets setButtonVisible find it later.
            view.setId(item.getItemId());

            view.setOnClickListener(new ShareMenuClickListener(this, item));
        }
    }

    public void setButtonVisible(@IdRes int id, boolean visible) {
        int len = innerLayout.getChildCount();
        for (int i = 0; i < len; i++) {
            View view = innerLayout.getChildAt(i);
            if (view.getId() == id) {
                view.setVisibility(visible ? VISIBLE : GONE);
                // Only the first child adjusts its neighbour. With buttons A, B and C, hiding A
                // drops B's left margin to 0 so the row does not open with a gap, and showing A
                // again restores the share_btn_interval offset. Toggling B or C leaves every
                // margin unchanged.
                if (i == 0 && i + 1 < len) {
                    View next = innerLayout.getChildAt(i + 1);
                    LayoutParams layoutParams = (LayoutParams) next.getLayoutParams();
                    layoutParams.leftMargin = visible ? getContext()
                            .getResources()
                            .getDimensionPixelOffset(R.dimen.share_btn_interval) : 0;
                }
                // Ids come from menu items, so only the first matching child is changed.
                break;
            }

        }
    }

    /**
     * Returns true only for the four share ids whose package check fails; every other id is shown.
     */
    private boolean shouldHideItem(@IdRes int id) {
        boolean hide = false;
        if (id == R.id.action_share_to_weixin_friend
                || id == R.id.action_share_to_weixin_pyq) {
            if (!isWeixinInstalled()) {
                hide = true;
            }
        } else if (id == R.id.action_share_to_qq_friend) {
            if (!isQqInstalled()) {
                hide = true;
            }
        } else if (id == R.id.action_share_to_weibo) {
            if (!isWeiboInstalled()) {
                hide = true;
            }
        }
        return hide;
    }

    /**
     * Each of these checks asks DeviceUtils.isPackageInstalled about one fixed package name. The
     * check runs again for each matching item on every inflateShareButtons call.
     */
    private boolean isWeixinInstalled() {
        return DeviceUtils.isPackageInstalled(getContext(), "com.tencent.mm");
    }

    private boolean isQqInstalled() {
        return DeviceUtils.isPackageInstalled(getContext(), "com.tencent.mobileqq");
    }

    private boolean isWeiboInstalled() {
        return DeviceUtils.isPackageInstalled(getContext(), "com.sina.weibo");
    }
}
