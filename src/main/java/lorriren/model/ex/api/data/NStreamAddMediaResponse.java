/*
 * Response envelope whose data is an array of NStreamAddMediaResult.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public final class NStreamAddMediaResponse extends NResponse {

    public NStreamAddMediaResult[] data;
}
