/*
 * Paged API response whose payload is an array of stream media.
 */
package lorriren.model.ex.api.data;

public final class NStreamMediaListResponse extends NPaginationResponse {

    public NStreamMedia[] data;
}
