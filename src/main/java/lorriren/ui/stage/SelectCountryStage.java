/*
 * Stage for the select-country screen. It parcels only the inherited viewState. Unlike the
 * package-private Parcel constructors of the other stages, this one is public, so code outside the
 * package can also call it.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.flow.StageBase;

import annotation.LayoutRes2;

@LayoutRes2(R.layout.screen_select_country)
public class SelectCountryStage
        extends StageBase {

    public static final Parcelable.Creator<SelectCountryStage> CREATOR = new SelectCountryStageCreator();

    public SelectCountryStage() {
        super();
    }

    public SelectCountryStage(Parcel in) {
        super();
        // The view state is unmarshalled with App's class loader.
        viewState = in.readSparseArray(App.getInstance().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
    }
}
