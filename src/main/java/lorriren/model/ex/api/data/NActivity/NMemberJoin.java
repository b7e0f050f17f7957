/*
 * Payload for a join-by-code activity, holding only the joining user.
 */
package lorriren.model.ex.api.data.NActivity;

import lorriren.model.ex.api.data.NUser;

public class NMemberJoin {
    public NUser user;
}
