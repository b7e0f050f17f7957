/*
 * Response envelope whose data is a single NMediaItem.
 */
package lorriren.model.ex.api.data;

public final class NMediaResponse extends NResponse {

    public NMediaItem data;
}
