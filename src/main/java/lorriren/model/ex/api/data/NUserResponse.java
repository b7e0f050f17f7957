/*
 * API response wrapper carrying one user as its payload.
 */
package lorriren.model.ex.api.data;

public final class NUserResponse extends NResponse {

    public NUser data;
}
