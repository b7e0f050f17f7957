/*
 * Parcelable creator for WeixinVerifyCodeStage. createFromParcel and newArray delegate to
 * createItem and createArray; createItem rebuilds the stage through its package-private Parcel
 * constructor.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

final class WeixinVerifyCodeStageCreator
        implements Parcelable.Creator<WeixinVerifyCodeStage> {
    @Override
    public WeixinVerifyCodeStage createFromParcel(Parcel in) {
        return createItem(in);
    }

    @Override
    public WeixinVerifyCodeStage[] newArray(int size) {
        return createArray(size);
    }

    public WeixinVerifyCodeStage createItem(Parcel in) {
        return new WeixinVerifyCodeStage(in);
    }

    public WeixinVerifyCodeStage[] createArray(int size) {
        return new WeixinVerifyCodeStage[size];
    }
}
