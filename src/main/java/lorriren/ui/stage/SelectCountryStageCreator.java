package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

final class SelectCountryStageCreator
        implements Parcelable.Creator<SelectCountryStage> {
    @Override
    public SelectCountryStage createFromParcel(Parcel in) {
        return createItem(in);
    }

    @Override
    public SelectCountryStage[] newArray(int size) {
        return createArray(size);
    }

    public SelectCountryStage createItem(Parcel in) {
        return new SelectCountryStage(in);
    }

    public SelectCountryStage[] createArray(int size) {
        return new SelectCountryStage[size];
    }
}
