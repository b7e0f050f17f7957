/*
 * Paged API response whose payload is one NStreamUpdatesData bundle.
 */
package lorriren.model.ex.api.data;

public class NStreamUpdatesResponse extends NPaginationResponse {

    public NStreamUpdatesData data;
}
