/*
 * Response envelope whose data is a single NProfileToken.
 */
package lorriren.model.ex.api.data;

public final class NProfileTokenResponse extends NResponse {

    public NProfileToken data;
}
