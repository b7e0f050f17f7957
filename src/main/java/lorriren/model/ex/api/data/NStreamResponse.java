/*
 * API response wrapper carrying one NStream as its payload.
 */
package lorriren.model.ex.api.data;

public final class NStreamResponse extends NResponse {

    public NStream data;
}
