/*
 * Server record of an item's tags and location, turned into a CvInfo. A null location leaves
 * cv.location unset, and the tags array reference is shared, not copied.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.CvInfo;

@SuppressWarnings("unused")
public class NCV {
    public long id;
    public long[] tags;
    public NJsonObjectString location;

    public CvInfo toCV() {
        CvInfo cv = new CvInfo();
        cv.id = this.id;
        if (this.location != null) {
            cv.location = this.location.str;
        }
        cv.tags = this.tags;
        return cv;
    }
}
