/*
 * Paginated response whose data is an array of NMediaItem.
 */
package lorriren.model.ex.api.data;

public final class NMediaListResponse extends NPaginationResponse {

    public NMediaItem[] data;
}
