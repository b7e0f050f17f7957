/*
 * Pairs a User with its SecretDigit as two final references, set once in the constructor.
 */
package lorriren.model.data;

public class AccountStorage {
    public final User account;
    public final SecretDigit storage;

    public AccountStorage(User account, SecretDigit storage) {
        this.account = account;
        this.storage = storage;
    }
}
