/*
 * Stage for binding a mobile number to a Weixin user. It carries a ParcelItem for that user.
 * writeToParcel nests the item after viewState, and the Parcel constructor reads the two back in
 * that order.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.flow.StageBase;
import lorriren.model.data.ParcelItem;

import annotation.LayoutRes2;

@LayoutRes2(R.layout.screen_weixin_bind_mobile)
public class WeixinBindMobileStage
        extends StageBase {

    public static final Parcelable.Creator<WeixinBindMobileStage> CREATOR = new WeixinBindMobileStageCreator();
    public final ParcelItem weixinUser;

    public WeixinBindMobileStage(ParcelItem weixinUser) {
        super();
        this.weixinUser = weixinUser;
    }

    WeixinBindMobileStage(Parcel in) {
        super();
        viewState = in.readSparseArray(App.getInstance().getClassLoader());
        // readParcelable needs a class loader that can resolve the nested item's class. A null
        // weixinUser written by writeParcelable is read back as null.
        weixinUser = in.readParcelable(App.getInstance().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
        dest.writeParcelable(weixinUser, 0);
    }
}
