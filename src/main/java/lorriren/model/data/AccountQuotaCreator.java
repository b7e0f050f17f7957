/*
 * Rebuilds AccountQuota objects from a Parcel through that class's protected Parcel constructor
 * and allocates typed arrays; each Parcelable method forwards to a public helper doing the same
 * work.
 */
package lorriren.model.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountQuotaCreator implements Parcelable.Creator<AccountQuota> {
    @Override
    public AccountQuota createFromParcel(Parcel in) {
        return readQuota(in);
    }

    public AccountQuota readQuota(Parcel in) {
        return new AccountQuota(in);
    }

    @Override
    public AccountQuota[] newArray(int size) {
        return createArray(size);
    }

    public AccountQuota[] createArray(int size) {
        return new AccountQuota[size];
    }
}
