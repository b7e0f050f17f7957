/*
 * Stage for the manual reset-password screen. It carries no fields of its own, so parcelling saves
 * and restores only the inherited viewState, through ManualResetPasswordStageCreator.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.flow.StageBase;

import annotation.LayoutRes2;

@LayoutRes2(R.layout.screen_manul_reset_password)
public class ManualResetPasswordStage
        extends StageBase {

    public static final Parcelable.Creator<ManualResetPasswordStage> CREATOR = new ManualResetPasswordStageCreator();

    public ManualResetPasswordStage() {
        super();
    }

    ManualResetPasswordStage(Parcel in) {
        super();
        // App's class loader is needed to unmarshal the stored view state.
        viewState = in.readSparseArray(App.getInstance().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
    }
}
