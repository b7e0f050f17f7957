package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

final class ResetPasswordStageCreator
        implements Parcelable.Creator<ResetPasswordStage> {
    @Override
    public ResetPasswordStage createFromParcel(Parcel in) {
        return createItem(in);
    }

    @Override
    public ResetPasswordStage[] newArray(int size) {
        return createArray(size);
    }

    public ResetPasswordStage createItem(Parcel in) {
        return new ResetPasswordStage(in);
    }

    public ResetPasswordStage[] createArray(int size) {
        return new ResetPasswordStage[size];
    }
}
