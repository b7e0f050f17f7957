/*
 * API response wrapper whose payload is an array of users.
 */
package lorriren.model.ex.api.data;

public final class NUsersResponse extends NResponse {

    public NUser[] data;
}
