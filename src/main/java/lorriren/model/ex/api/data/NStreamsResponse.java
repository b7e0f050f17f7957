/*
 * Paged API response whose payload is an array of streams.
 */
package lorriren.model.ex.api.data;

public final class NStreamsResponse extends NPaginationResponse {

    public NStream[] data;
}
