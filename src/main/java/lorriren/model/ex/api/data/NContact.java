/*
 * Wraps an NUser together with the inContact flag from the server.
 */
package lorriren.model.ex.api.data;

public final class NContact {

    public NUser user;
    public boolean inContact;
}
