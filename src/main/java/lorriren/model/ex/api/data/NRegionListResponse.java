/*
 * Response envelope whose data is an array of NRegion.
 */
package lorriren.model.ex.api.data;

public class NRegionListResponse extends NResponse {

    public NRegion[] data;
}
