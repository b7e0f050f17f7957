/*
 * Stage for the registration code screen. It carries the mobile, password and code given to its
 * constructor, and parcels viewState followed by those three strings.
 */
package lorriren.ui.stage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.flow.StageBase;

import annotation.LayoutRes2;

@LayoutRes2(R.layout.screen_register_code)
public class RegisterCodeStage
        extends StageBase {

    public static final Parcelable.Creator<RegisterCodeStage> CREATOR = new RegisterCodeStageCreator();
    public final String mobile;
    public final String password;
    public final String code;

    public RegisterCodeStage(String mobile, String password, String code) {
        super();
        this.mobile = mobile;
        this.password = password;
        this.code = code;
    }

    RegisterCodeStage(Parcel in) {
        super();
        viewState = in.readSparseArray(App.getInstance().getClassLoader());
        // The reads must keep the write order of mobile, password, code. All three are strings, so
        // a swapped order would still run but put values in the wrong fields.
        mobile = in.readString();
        password = in.readString();
        code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // viewState goes first because the Parcel constructor reads it before the strings.
        dest.writeSparseArray(viewState);
        dest.writeString(mobile);
        dest.writeString(password);
        dest.writeString(code);
    }
}
