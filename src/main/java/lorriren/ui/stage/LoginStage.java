/*
 * Login screen stage that holds a fixed account string alongside the inherited viewState.
 * writeToParcel writes viewState and then account, and the Parcel constructor reads them back in
 * that same order.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.flow.StageBase;

import annotation.LayoutRes2;

@LayoutRes2(R.layout.screen_login)
public class LoginStage
        extends StageBase {

    public static final Parcelable.Creator<LoginStage> CREATOR = new LoginStageCreator();
    public final String account;

    public LoginStage(String account) {
        super();
        this.account = account;
    }

    LoginStage(Parcel in) {
        super();
        viewState = in.readSparseArray(App.getInstance().getClassLoader());
        // Must follow the viewState read to match the write order. A null account stays null
        // through writeString and readString.
        account = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
        dest.writeString(account);
    }
}
