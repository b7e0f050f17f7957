/*
 * Invite details: a code, a token, a stream id held as a string, an expire value held as a double,
 * and two URLs.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public class NInviteCode {

    public String code;
    public String token;
    public String streamId;
    public double expire;
    public String tinyurl;
    public String longurl;
}
