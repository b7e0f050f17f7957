/*
 * API response wrapper carrying one user profile as its payload.
 */
package lorriren.model.ex.api.data;

public class NUserProfileResponse extends NResponse {

    public NUserProfile data;
}
