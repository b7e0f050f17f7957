/*
 * Response envelope whose data is a single NPeople record.
 */
package lorriren.model.ex.api.data;

public class NPeopleResponse extends NResponse {

    public NPeople data;
}
