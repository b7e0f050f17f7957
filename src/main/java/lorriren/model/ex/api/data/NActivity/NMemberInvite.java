/*
 * Payload for a member-invite activity: the inviter, the invited users and a count.
 */
package lorriren.model.ex.api.data.NActivity;

import lorriren.model.ex.api.data.NUser;

public class NMemberInvite {
    public NUser user;
    public NUser[] inviteMembers;
    public int inviteCount;
}
