/*
 * External account record that toWeixinUser packs into a ParcelItem in the order openid, name,
 * avatar, accessToken.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.ParcelItem;

public final class NWeixinUser {

    public String openid;
    public String name;
    public String avatar;
    public String accessToken;

    public ParcelItem toWeixinUser() {
        return new ParcelItem(openid, name, avatar, accessToken);
    }
}
