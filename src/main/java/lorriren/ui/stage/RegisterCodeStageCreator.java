/*
 * Parcelable creator for RegisterCodeStage. createFromParcel and newArray delegate to createItem
 * and createArray, which build a stage from a parcel or an empty array of the given size.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

final class RegisterCodeStageCreator
        implements Parcelable.Creator<RegisterCodeStage> {
    @Override
    public RegisterCodeStage createFromParcel(Parcel in) {
        return createItem(in);
    }

    @Override
    public RegisterCodeStage[] newArray(int size) {
        return createArray(size);
    }

    public RegisterCodeStage createItem(Parcel in) {
        return new RegisterCodeStage(in);
    }

    public RegisterCodeStage[] createArray(int size) {
        return new RegisterCodeStage[size];
    }
}
