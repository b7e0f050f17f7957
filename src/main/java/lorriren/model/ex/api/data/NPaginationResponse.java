/*
 * Base for paged replies: the NResponse fields plus one NPagination block.
 */
package lorriren.model.ex.api.data;

public class NPaginationResponse extends NResponse {

    public NPagination pagination;
}
