/*
 * Response envelope whose data is a single long value.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public final class NNewMediaResponse extends NResponse {

    public long data;
}
