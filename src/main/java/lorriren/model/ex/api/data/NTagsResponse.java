/*
 * API response wrapper whose payload is an array of tags.
 */
package lorriren.model.ex.api.data;

public final class NTagsResponse extends NResponse {

    public NTag[] data;
}
