/*
 * Stage for the Weixin verify-code screen. It carries the Weixin user, a User holding verify info
 * and a mobile string. It parcels viewState, then the two nested parcelables, then the mobile, and
 * the Parcel constructor reads them back in that same sequence.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.flow.StageBase;
import lorriren.model.data.ParcelItem;
import lorriren.model.data.User;

import annotation.LayoutRes2;

@LayoutRes2(R.layout.screen_weixin_verify_code)
public class WeixinVerifyCodeStage
        extends StageBase {

    public static final Parcelable.Creator<WeixinVerifyCodeStage> CREATOR = new WeixinVerifyCodeStageCreator();
    public final ParcelItem weixinUser;
    public final User verifyInfo;
    public final String mobile;

    public WeixinVerifyCodeStage(ParcelItem weixinUser, User verifyInfo, String mobile) {
        super();
        this.weixinUser = weixinUser;
        this.verifyInfo = verifyInfo;
        this.mobile = mobile;
    }

    WeixinVerifyCodeStage(Parcel in) {
        super();
        viewState = in.readSparseArray(App.getInstance().getClassLoader());
        // Both nested objects are read with App's class loader, in the order they were written:
        // weixinUser before verifyInfo. Swapping them would break the read, because the types
        // differ.
        weixinUser = in.readParcelable(App.getInstance().getClassLoader());
        verifyInfo = in.readParcelable(App.getInstance().getClassLoader());
        // mobile is read last to match its place at the end of writeToParcel.
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
        // The order here fixes the read order the Parcel constructor depends on.
        dest.writeParcelable(weixinUser, 0);
        dest.writeParcelable(verifyInfo, 0);
        dest.writeString(mobile);
    }
}
