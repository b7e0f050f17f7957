package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

final class LastAccountStageCreator
        implements Parcelable.Creator<LastAccountStage> {
    @Override
    public LastAccountStage createFromParcel(Parcel in) {
        return createItem(in);
    }

    @Override
    public LastAccountStage[] newArray(int size) {
        return createArray(size);
    }

    public LastAccountStage createItem(Parcel in) {
        return new LastAccountStage(in);
    }

    public LastAccountStage[] createArray(int size) {
        return new LastAccountStage[size];
    }
}
