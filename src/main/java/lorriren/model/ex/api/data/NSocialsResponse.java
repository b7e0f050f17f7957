/*
 * Paginated response whose data is an array of NSocial records.
 */
package lorriren.model.ex.api.data;

public final class NSocialsResponse extends NPaginationResponse {

    public NSocial[] data;
}
