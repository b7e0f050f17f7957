/*
 * Region record, converted into a RegionLabel from id, regionUrl and the unconfirmed flag.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.RegionLabel;

public final class NRegion {

    public long id;
    public String regionUrl;

    //是否需要确认
    public boolean unconfirmed;

    public RegionLabel toRegion() {
        return new RegionLabel(id, regionUrl, unconfirmed);
    }

}
