/*
 * Parcelable creator for SavedState. The interface methods pass to public helpers, which build a
 * SavedState from the parcel with the given class loader or make an empty array.
 */
package lorriren.ui.widget;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<SavedState> {
    @Override
    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return createItem(in, loader);
    }

    @Override
    public SavedState[] newArray(int size) {
        return newItemArray(size);
    }

    /**
     * The class loader goes on to the SavedState constructor.
     */
    public SavedState createItem(Parcel in, ClassLoader loader) {
        return new SavedState(in, loader);
    }

    public SavedState[] newItemArray(int size) {
        return new SavedState[size];
    }
}
