/*
 * Response carrying pagination and an array of NFeed entries.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public class NFeedResponse extends NResponse {

    public NPagination pagination;
    public NFeed[] data;
}
