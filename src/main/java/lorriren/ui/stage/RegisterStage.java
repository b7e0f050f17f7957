/*
 * Stage for the register screen. It holds no fields of its own, so writeToParcel saves only the
 * inherited viewState and the Parcel constructor restores it.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.flow.StageBase;

import annotation.LayoutRes2;

@LayoutRes2(R.layout.screen_register)
public class RegisterStage
        extends StageBase {

    public static final Parcelable.Creator<RegisterStage> CREATOR = new RegisterStageCreator();

    public RegisterStage() {
        super();
    }

    RegisterStage(Parcel in) {
        super();
        // App's class loader is passed so the view-state values can be rebuilt.
        viewState = in.readSparseArray(App.getInstance().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
    }
}
