/*
 * Stage for the new-account screen. Its only parcelled state is the inherited viewState, written
 * by writeToParcel and restored by the Parcel constructor.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.flow.StageBase;

import annotation.LayoutRes2;

@LayoutRes2(R.layout.screen_new_account)
public class NewAccountStage
        extends StageBase {

    public static final Parcelable.Creator<NewAccountStage> CREATOR = new NewAccountStageCreator();

    public NewAccountStage() {
        super();
    }

    NewAccountStage(Parcel in) {
        super();
        // The stored view state is read with App's class loader.
        viewState = in.readSparseArray(App.getInstance().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
    }
}
