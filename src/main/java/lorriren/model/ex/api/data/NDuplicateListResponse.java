/*
 * Paginated response whose data is an array of NDuplicate groups.
 */
package lorriren.model.ex.api.data;

public final class NDuplicateListResponse extends NPaginationResponse {

    public NDuplicate[] data;
}
