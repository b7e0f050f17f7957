package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

final class NewAccountStageCreator
        implements Parcelable.Creator<NewAccountStage> {
    @Override
    public NewAccountStage createFromParcel(Parcel in) {
        return createItem(in);
    }

    @Override
    public NewAccountStage[] newArray(int size) {
        return createArray(size);
    }

    public NewAccountStage createItem(Parcel in) {
        return new NewAccountStage(in);
    }

    public NewAccountStage[] createArray(int size) {
        return new NewAccountStage[size];
    }
}
