/*
 * API response wrapper whose payload is one NStreamPending listing.
 */
package lorriren.model.ex.api.data;

public class NStreamPendingResponse extends NResponse {

    public NStreamPending data;
}
