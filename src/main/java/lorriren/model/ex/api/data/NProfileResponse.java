/*
 * Response envelope whose data is a single NProfile.
 */
package lorriren.model.ex.api.data;

public final class NProfileResponse extends NResponse {

    public NProfile data;
}
