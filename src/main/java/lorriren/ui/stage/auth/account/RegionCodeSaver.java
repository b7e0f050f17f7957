/*
 * Saves a chosen region code through putSession under "share.region_code" and then returns to the
 * previous stage, so a screen that reads that key can pick up the choice.
 */
package lorriren.ui.stage.auth.account;

import android.content.Context;

import lorriren.App;
import lorriren.app.ObjectStore;
import lorriren.flow.FlowHelper;

public class RegionCodeSaver {
    private final FlowHelper router;
    private final ObjectStore shareBucket;

    public RegionCodeSaver(Context context) {
        this.router = FlowHelper.getRouter(context);
        this.shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
    }

    public void saveRegionCode(String regionCode) {
        this.shareBucket.putSession("share.region_code", regionCode);
        this.router.back();
    }
}
