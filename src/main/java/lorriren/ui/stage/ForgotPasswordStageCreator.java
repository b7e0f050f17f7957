/*
 * Parcelable creator for ForgotPasswordStage. Parcel calls createFromParcel and newArray, which
 * delegate to createItem and createArray; createItem uses the stage's package-private Parcel
 * constructor.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

final class ForgotPasswordStageCreator
        implements Parcelable.Creator<ForgotPasswordStage> {
    @Override
    public ForgotPasswordStage createFromParcel(Parcel in) {
        return createItem(in);
    }

    @Override
    public ForgotPasswordStage[] newArray(int size) {
        return createArray(size);
    }

    public ForgotPasswordStage createItem(Parcel in) {
        return new ForgotPasswordStage(in);
    }

    public ForgotPasswordStage[] createArray(int size) {
        return new ForgotPasswordStage[size];
    }
}
