/*
 * Paginated response whose data is a single NSearch result.
 */
package lorriren.model.ex.api.data;

public class NSearchResponse extends NPaginationResponse {

    public NSearch data;
}
