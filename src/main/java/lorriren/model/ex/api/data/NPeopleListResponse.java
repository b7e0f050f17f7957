/*
 * Response envelope whose data is an array of NPeople records.
 */
package lorriren.model.ex.api.data;

public class NPeopleListResponse extends NResponse {

    public NPeople[] data;
}
