/*
 * Login result from the API, converted into a WeixinUserToken. The nested profile and user are
 * converted only when they are present.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.AccountQuota;
import lorriren.model.data.ParcelItem;
import lorriren.model.data.WeixinUserToken;

public final class NWeixinProfileToken {

    public int status;
    public NProfile userProfile;
    public NWeixinUser weixinUser;
    public String token;

    public WeixinUserToken toWeixinUserToken() {
        // Either nested object may be absent; a null then passes through as null instead of
        // throwing.
        AccountQuota profile = userProfile != null ? userProfile.toProfile() : null;
        ParcelItem weixinUser = this.weixinUser != null ? this.weixinUser.toWeixinUser() : null;
        return new WeixinUserToken(status, profile, weixinUser, token);
    }
}
