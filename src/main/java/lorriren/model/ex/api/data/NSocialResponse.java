/*
 * Response envelope whose data is a single NComment.
 */
package lorriren.model.ex.api.data;

public final class NSocialResponse extends NResponse {

    public NComment data;
}
