package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

final class RegisterStageCreator
        implements Parcelable.Creator<RegisterStage> {
    @Override
    public RegisterStage createFromParcel(Parcel in) {
        return createItem(in);
    }

    @Override
    public RegisterStage[] newArray(int size) {
        return createArray(size);
    }

    public RegisterStage createItem(Parcel in) {
        return new RegisterStage(in);
    }

    public RegisterStage[] createArray(int size) {
        return new RegisterStage[size];
    }
}
