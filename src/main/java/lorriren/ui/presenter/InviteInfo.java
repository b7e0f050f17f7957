/*
 * Holder of invite strings. InvitePresenter's share methods read inviterName and inviteCode from
 * it.
 */
package lorriren.ui.presenter;

public class InviteInfo {
    public String inviterName;
    public String inviteCode;
    public String shareUrl;
}
