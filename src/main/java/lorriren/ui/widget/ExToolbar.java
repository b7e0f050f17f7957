/*
 * Toolbar that tints its navigation icon and its inflated menu icons with one color. The color
 * comes from the ExToolbar styleable, or from a dark default resource when there are no
 * attributes. loadIconColor runs in each constructor after the superclass is built, so the color
 * is known before later icon changes. updateMenuAlpha dims the items that are disabled.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import solid.e.ViewUtils;

public class ExToolbar extends Toolbar {

    private int iconColor;

    public ExToolbar(Context context) {
        super(context);
        loadIconColor(context, null);
    }

    public ExToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadIconColor(context, attrs);
    }

    public ExToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadIconColor(context, attrs);
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        // Every navigation icon set through this method, including one re-applied by
        // loadIconColor, is tinted with the current iconColor.
        super.setNavigationIcon(ViewUtils.tintDrawable(iconColor, icon));
    }

    @Override
    public void inflateMenu(int resId) {
        // Only icons present right after this inflation are tinted. Icons set on items later are
        // not tinted.
        super.inflateMenu(resId);
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                item.setIcon(ViewUtils.tintDrawable(iconColor, drawable));
            }
        }
    }

    /**
     * Enabled items get full opacity and disabled ones roughly half: 1.0 against 0.5 on an action
     * view, or 255 against 130 on the icon drawable. An item without an icon is skipped even if it
     * has an action view.
     */
    public void updateMenuAlpha() {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getIcon() == null) {
                continue;
            }
            if (item.isEnabled()) {
                if (item.getActionView() != null) {
                    item.getActionView().setAlpha(1.0f);
                }
                else {
                    item.getIcon().setAlpha(255);
                }
            }
            else {
                if (item.getActionView() != null) {
                    item.getActionView().setAlpha(0.5f);
                }
                else {
                    item.getIcon().setAlpha(130);
                }
            }
        }
    }

    private void loadIconColor(Context context, AttributeSet attrs) {
        if (attrs == null) {
            iconColor = getResources().getColor(R.color.titlebar_icon_dark);
        }
        else {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExToolbar);
            // Index 0 is the first attribute of the ExToolbar styleable, and recycle hands the
            // TypedArray back once it has been read.
            iconColor = a.getColor(0, getResources().getColor(R.color.titlebar_icon_dark));
            a.recycle();
        }
        // The super constructor may have set the navigation icon before the color was known.
        Drawable navigationIcon = getNavigationIcon();
        if (navigationIcon != null) {
            setNavigationIcon(navigationIcon);
        }
    }
}
