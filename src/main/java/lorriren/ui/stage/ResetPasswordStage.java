/*
 * Stage for the reset-password screen, holding a fixed account string. writeToParcel writes
 * viewState then account, and the Parcel constructor reads them back in the same order.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.flow.StageBase;

import annotation.LayoutRes2;

@LayoutRes2(R.layout.screen_reset_password)
public class ResetPasswordStage
        extends StageBase {

    public static final Parcelable.Creator<ResetPasswordStage> CREATOR = new ResetPasswordStageCreator();
    public final String account;

    public ResetPasswordStage(String account) {
        super();
        this.account = account;
    }

    ResetPasswordStage(Parcel in) {
        super();
        viewState = in.readSparseArray(App.getInstance().getClassLoader());
        // Read after viewState to match writeToParcel. A null account written with writeString
        // comes back as null.
        account = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
        dest.writeString(account);
    }
}
