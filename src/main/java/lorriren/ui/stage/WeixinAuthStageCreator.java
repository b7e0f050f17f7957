/*
 * Parcelable creator for WeixinAuthStage. createFromParcel and newArray delegate to createItem and
 * createArray, which build a stage from a parcel or an empty sized array.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

final class WeixinAuthStageCreator
        implements Parcelable.Creator<WeixinAuthStage> {
    @Override
    public WeixinAuthStage createFromParcel(Parcel in) {
        return createItem(in);
    }

    @Override
    public WeixinAuthStage[] newArray(int size) {
        return createArray(size);
    }

    public WeixinAuthStage createItem(Parcel in) {
        return new WeixinAuthStage(in);
    }

    public WeixinAuthStage[] createArray(int size) {
        return new WeixinAuthStage[size];
    }
}
