/*
 * API response wrapper carrying one stream media record as its payload.
 */
package lorriren.model.ex.api.data;

public final class NStreamMediaResponse extends NResponse {

    public NStreamMedia data;
}
