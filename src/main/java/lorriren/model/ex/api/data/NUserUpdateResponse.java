/*
 * Paged user-update response whose toString joins the pagination and data strings.
 */
package lorriren.model.ex.api.data;

public class NUserUpdateResponse extends NPaginationResponse {

    public NUserUpdateData data;

    @Override public String toString() {
        return "pagination=" + pagination.toString() + "data=" + data.toString();
    }
}
