/*
 * Stage for the Weixin auth screen. Its only saved state is the inherited viewState, which
 * writeToParcel writes and the Parcel constructor reads back through CREATOR.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.flow.StageBase;

import annotation.LayoutRes2;

@LayoutRes2(R.layout.screen_weixin_auth)
public class WeixinAuthStage
        extends StageBase {

    public static final Parcelable.Creator<WeixinAuthStage> CREATOR = new WeixinAuthStageCreator();

    public WeixinAuthStage() {
        super();
    }

    WeixinAuthStage(Parcel in) {
        super();
        // App's class loader lets the stored view state be unmarshalled.
        viewState = in.readSparseArray(App.getInstance().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
    }
}
