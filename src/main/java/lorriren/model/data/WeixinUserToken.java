package lorriren.model.data;

/**
 * Result of a WeChat sign-in or of binding a mobile to it. type 1 means signed in: token and
 * account are then set. Otherwise weixinUser is the WeChat user that still needs a mobile.
 */
public class WeixinUserToken {
  public final int type;
  public final AccountQuota account;
  public final ParcelItem weixinUser;
  public final String token;

  public WeixinUserToken(int type, AccountQuota account, ParcelItem weixinUser, String token) {
    this.type = type;
    this.account = account;
    this.weixinUser = weixinUser;
    this.token = token;
  }
}
