/*
 * Parcelable creator for ManualResetPasswordStage. createFromParcel and newArray delegate to
 * createItem and createArray; createItem rebuilds the stage from a parcel through its
 * package-private constructor.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

final class ManualResetPasswordStageCreator
        implements Parcelable.Creator<ManualResetPasswordStage> {
    @Override
    public ManualResetPasswordStage createFromParcel(Parcel in) {
        return createItem(in);
    }

    @Override
    public ManualResetPasswordStage[] newArray(int size) {
        return createArray(size);
    }

    public ManualResetPasswordStage createItem(Parcel in) {
        return new ManualResetPasswordStage(in);
    }

    public ManualResetPasswordStage[] createArray(int size) {
        return new ManualResetPasswordStage[size];
    }
}
