/*
 * Response envelope whose data is a single NQueryChunk.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public final class NQueryChunkResponse extends NResponse {

    public NQueryChunk data;
}
