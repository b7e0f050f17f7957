/*
 * Parcelable creator for WidgetState. createFromParcel calls the WidgetState parcel constructor
 * through parseParcel, and newArray returns a null-filled array of the requested size through
 * createArray.
 */
package lorriren.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class WidgetStateCreator implements Parcelable.Creator<WidgetState> {
    WidgetStateCreator() {
    }

    public WidgetState parseParcel(Parcel parcel) {
        return new WidgetState(parcel);
    }

    public WidgetState[] createArray(int size) {
        return new WidgetState[size];
    }

    @Override
    public WidgetState[] newArray(int size) {
        return this.createArray(size);
    }

    @Override
    public WidgetState createFromParcel(Parcel parcel) {
        return this.parseParcel(parcel);
    }
}
