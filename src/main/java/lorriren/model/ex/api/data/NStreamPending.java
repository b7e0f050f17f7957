/*
 * Payload listing pending stream entries both as contacts and as users.
 */
package lorriren.model.ex.api.data;

public class NStreamPending {

    public NSingleContact[] mobiles;
    public NUser[] users;
}
