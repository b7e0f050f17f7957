/*
 * Contact converted into a SecretDigit; the constructor takes name before mobile.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.SecretDigit;

public final class NSingleContact {

    public String mobile;
    public String name;

    public SecretDigit toSingleContact() {
        return new SecretDigit(name, mobile);
    }
}
