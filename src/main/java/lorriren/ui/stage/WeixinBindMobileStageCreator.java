package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

final class WeixinBindMobileStageCreator
        implements Parcelable.Creator<WeixinBindMobileStage> {
    @Override
    public WeixinBindMobileStage createFromParcel(Parcel in) {
        return createItem(in);
    }

    @Override
    public WeixinBindMobileStage[] newArray(int size) {
        return createArray(size);
    }

    public WeixinBindMobileStage createItem(Parcel in) {
        return new WeixinBindMobileStage(in);
    }

    public WeixinBindMobileStage[] createArray(int size) {
        return new WeixinBindMobileStage[size];
    }
}
