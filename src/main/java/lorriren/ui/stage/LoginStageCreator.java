package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

final class LoginStageCreator
        implements Parcelable.Creator<LoginStage> {
    @Override
    public LoginStage createFromParcel(Parcel in) {
        return createItem(in);
    }

    @Override
    public LoginStage[] newArray(int size) {
        return createArray(size);
    }

    public LoginStage createItem(Parcel in) {
        return new LoginStage(in);
    }

    public LoginStage[] createArray(int size) {
        return new LoginStage[size];
    }
}
