/*
 * Stage for the forgot-password screen, with its layout bound through LayoutRes2. It has no fields
 * of its own, so its parcel holds only the inherited viewState, which CREATOR restores.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.flow.StageBase;

import annotation.LayoutRes2;

@LayoutRes2(R.layout.screen_forgot_password)
public class ForgotPasswordStage
        extends StageBase {

    public static final Parcelable.Creator<ForgotPasswordStage> CREATOR = new ForgotPasswordStageCreator();

    public ForgotPasswordStage() {
        super();
    }

    ForgotPasswordStage(Parcel in) {
        super();
        // The read mirrors writeToParcel. App's class loader lets the stored view-state values be
        // unmarshalled.
        viewState = in.readSparseArray(App.getInstance().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
    }
}
