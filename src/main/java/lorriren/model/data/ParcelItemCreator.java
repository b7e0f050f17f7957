/*
 * Parcelable.Creator for ParcelItem that rebuilds an item through its Parcel constructor and
 * allocates typed arrays.
 */
package lorriren.model.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelItemCreator implements Parcelable.Creator<ParcelItem> {
  public ParcelItem createFromParcel(Parcel source) {
    return new ParcelItem(source);
  }

  public ParcelItem[] newArray(int size) {
    return new ParcelItem[size];
  }
}
