/*
 * Login reply pairing a profile with a token, which toProfileToken merges into one AccountToken.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.AccountQuota;
import lorriren.model.data.AccountToken;

@SuppressWarnings("unused")
public final class NProfileToken {

    public NProfile userProfile;
    public String token;

    public AccountToken toProfileToken(final String tag) {
        // userProfile must be non-null here, because it is dereferenced without a check.
        AccountQuota p = this.userProfile.toProfile();

        AccountToken t = new AccountToken(p, this.token);
        return t;
    }
}
