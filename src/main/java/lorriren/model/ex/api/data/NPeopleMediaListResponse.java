/*
 * Paginated response whose data is a single NPeopleMediaList.
 */
package lorriren.model.ex.api.data;

public class NPeopleMediaListResponse extends NPaginationResponse {

    public NPeopleMediaList data;
}
