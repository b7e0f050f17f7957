/*
 * Holds an AccountQuota with a token string; both references are final and set once.
 */
package lorriren.model.data;

public final class AccountToken {
    public final AccountQuota account;
    public final String token;

    public AccountToken(AccountQuota account, String token) {
        this.account = account;
        this.token = token;
    }
}
