/*
 * Parcelable.Creator for User that rebuilds a user through its protected Parcel constructor and
 * allocates User arrays.
 */
package lorriren.model.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UserCreator implements Parcelable.Creator<User> {
  public User createFromParcel(Parcel source) {
    return new User(source);
  }

  public User[] newArray(int size) {
    return new User[size];
  }
}
