/*
 * Response envelope whose data is a raw JSON string wrapper.
 */
package lorriren.model.ex.api.data;

public final class NMediaInfoResponse extends NResponse {

    public NJsonObjectString data;
}
