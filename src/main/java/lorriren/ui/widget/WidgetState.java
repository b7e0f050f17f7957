package lorriren.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A widget's saved instance state; WidgetStateCreator rebuilds it from a Parcel.
 */
public class WidgetState extends View.BaseSavedState {
    public static final Parcelable.Creator<WidgetState> CREATOR = new WidgetStateCreator();

    WidgetState(Parcel in) {
        super(in);
    }
}
