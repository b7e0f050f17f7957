/*
 * Update prompt settings, turned into an Option by passing title, desc1, appLink and force in that
 * order.
 */
package lorriren.model.ex.api.data;

import android.support.annotation.NonNull;

import lorriren.model.data.Option;

public class NAppUpdateInfo {
    public String title;
    public String desc1;
    public String appLink;
    public int force;

    @NonNull
    public Option toAppUpdateInfo() {
        return new Option(title, desc1, appLink, force);
    }
}
