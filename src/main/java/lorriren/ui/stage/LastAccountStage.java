/*
 * Stage for the last-account screen. Its only saved state is the inherited viewState, which
 * writeToParcel writes and the Parcel constructor reads back.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.flow.StageBase;

import annotation.LayoutRes2;

@LayoutRes2(R.layout.screen_last_account)
public class LastAccountStage
        extends StageBase {

    public static final Parcelable.Creator<LastAccountStage> CREATOR = new LastAccountStageCreator();

    public LastAccountStage() {
        super();
    }

    LastAccountStage(Parcel in) {
        super();
        // App's class loader is passed so the view-state entries can be rebuilt from the parcel.
        viewState = in.readSparseArray(App.getInstance().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
    }
}
