/*
 * Response envelope whose data is a single NInviteCode.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public class NInviteCodeResponse extends NResponse {

    public NInviteCode data;
}
