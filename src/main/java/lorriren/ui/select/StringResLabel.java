/*
 * Section header whose text comes from a string resource id, looked up through the application
 * instance on every getText call rather than stored.
 */
package lorriren.ui.select;

import android.support.annotation.StringRes;

import lorriren.App;
import lorriren.ui.section.Header;

public class StringResLabel implements Header {

    private final int titleRes;

    public StringResLabel(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    public String getText() {
        return App.getInstance().getString(this.titleRes);
    }
}
