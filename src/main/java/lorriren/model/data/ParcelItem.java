package lorriren.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A WeChat user as the server returns it on WeChat sign-in: open id, nickname, avatar and the
 * WeChat access token.
 */
public class ParcelItem implements Parcelable {
  public String openId;
  public String name;
  public String avatarUrl;
  public String accessToken;

  public ParcelItem(String openId, String name, String avatarUrl, String accessToken) {
    this.openId = openId;
    this.name = name;
    this.avatarUrl = avatarUrl;
    this.accessToken = accessToken;
  }

  /**
   * Reads fields in the same order writeToParcel writes them.
   */
  ParcelItem(Parcel in) {
    this.openId = in.readString();
    this.name = in.readString();
    this.avatarUrl = in.readString();
    this.accessToken = in.readString();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(openId);
    dest.writeString(name);
    dest.writeString(avatarUrl);
    dest.writeString(accessToken);
  }

  public static final Creator<ParcelItem> CREATOR = new ParcelItemCreator();
}
