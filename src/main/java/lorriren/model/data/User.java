/*
 * Parcelable user profile that also round-trips through JSON. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and toJson and fromJson share the
 * snake_case keys. accessTime and contact pass through neither path, nor through the copy
 * constructor. equals compares id with name, avatar, country code and mobile, treating null and
 * empty strings alike, while hashCode uses id alone.
 */
package lorriren.model.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import solid.e.PhoneNumbers;

public class User implements Parcelable {

  public final long id;
  public String avatarFid;
  public String name;
  public String[] namePinyin;
  public String countryCode;
  public String mobile;
  public boolean contact;
  public String screenName;
  public String[] screenNamePinyin;
  public int gender;
  public long accessTime;
  public String secretDigitEnc;
  public int secretType;

  public User(long id) {
    this.id = id;
  }

  /**
   * 0 declares that the parcel carries no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * This write order is the read order in User(Parcel); a new field has to be added at the same
   * position in both.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id);
    dest.writeString(name);
    dest.writeString(screenName);
    dest.writeString(countryCode);
    dest.writeString(mobile);
    dest.writeString(avatarFid);
    dest.writeStringArray(namePinyin);
    dest.writeStringArray(screenNamePinyin);
    dest.writeInt(gender);
    dest.writeString(secretDigitEnc);
    dest.writeInt(secretType);
  }

  /**
   * Android looks up this field by the name CREATOR when unparcelling.
   */
  public static final Creator<User> CREATOR = new UserCreator();

  protected User(Parcel in) {
    this.id = in.readLong();
    this.name = in.readString();
    this.screenName = in.readString();
    this.countryCode = in.readString();
    this.mobile = in.readString();
    this.avatarFid = in.readString();
    this.namePinyin = in.createStringArray();
    this.screenNamePinyin = in.createStringArray();
    this.gender = in.readInt();
    this.secretDigitEnc = in.readString();
    this.secretType = in.readInt();
  }

  /**
   * Copies field by field; the pinyin arrays are shared by reference, and accessTime and contact
   * stay at their defaults.
   */
  protected User(User from) {
    this.id = from.id;
    this.name = from.name;
    this.namePinyin = from.namePinyin;
    this.screenName = from.screenName;
    this.screenNamePinyin = from.screenNamePinyin;
    this.countryCode = from.countryCode;
    this.mobile = from.mobile;
    this.avatarFid = from.avatarFid;
    this.gender = from.gender;
    this.secretDigitEnc = from.secretDigitEnc;
    this.secretType = from.secretType;
  }

  /**
   * org.json drops a key whose value is null, so null strings are absent from the output. A pinyin
   * array is written even when empty, but fromJson turns an empty array back into null.
   */
  protected JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("id", id);
    json.put("name", name);
    json.put("screen_name", screenName);
    json.put("country_code", countryCode);
    json.put("mobile", mobile);
    json.put("avatar_fid", avatarFid);
    json.put("secret_digit_enc", secretDigitEnc);
    json.put("secret_type", secretType);
    if (namePinyin != null) {
      JSONArray pinyinArray = new JSONArray();
      // The array is attached before it is filled; the filled contents still appear because the
      // object holds the same reference.
      json.put("name_pinyin", pinyinArray);
      for (String item : namePinyin) {
        pinyinArray.put(item);
      }
    }
    if (screenNamePinyin != null) {
      JSONArray screenPinyinArray = new JSONArray();
      json.put("screen_name_pinyin", screenPinyinArray);
      for (String item : screenNamePinyin) {
        screenPinyinArray.put(item);
      }
    }

    json.put("gender", gender);
    return json;
  }

  /**
   * Returns null instead of throwing when serialization fails, after printing the stack trace.
   */
  public final String toJsonString() {
    String json = null;
    try {
      json = toJson().toString();
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return json;
  }

  /**
   * Delegates to PhoneNumbers.maskNumber with the stored mobile and country code.
   */
  public String getFullMobile() {
    return PhoneNumbers.maskNumber(mobile, countryCode);
  }

  /**
   * Null or empty input returns null, and a missing or non-numeric id makes getLong throw, which
   * is caught and also yields null. Missing strings become "", and secret_type and gender default
   * to 1.
   */
  public static User fromJson(String json_str) {
    User user = null;
    if (!TextUtils.isEmpty(json_str)) {
      try {
        JSONObject json = new JSONObject(json_str);
        long id = json.getLong("id");
        String name = json.optString("name", "");
        String screenName = json.optString("screen_name", "");
        String countryCode = json.optString("country_code", "");
        String mobile = json.optString("mobile", "");
        String avatarFid = json.optString("avatar_fid", "");
        String encName = json.optString("secret_digit_enc");
        int type = json.optInt("secret_type", 1);
        user = new User(id);
        user.name = name;
        user.screenName = screenName;
        user.countryCode = countryCode;
        user.mobile = mobile;
        user.avatarFid = avatarFid;
        user.secretDigitEnc = encName;
        user.secretType = type;
        JSONArray pinyins = json.optJSONArray("name_pinyin");
        // A zero-length array leaves the field null rather than empty.
        if (pinyins != null && pinyins.length() > 0) {
          user.namePinyin = new String[pinyins.length()];
          for (int i = 0; i < user.namePinyin.length; ++i) {
            user.namePinyin[i] = pinyins.getString(i);
          }
        }

        pinyins = json.optJSONArray("screen_name_pinyin");
        if (pinyins != null && pinyins.length() > 0) {
          user.screenNamePinyin = new String[pinyins.length()];
          for (int i = 0; i < user.screenNamePinyin.length; ++i) {
            user.screenNamePinyin[i] = pinyins.getString(i);
          }
        }

        user.gender = json.optInt("gender", 1);
      } catch (JSONException e) {
        e.printStackTrace();
        user = null;
      }
    }

    return user;
  }

  /**
   * Uses instanceof, so a subclass instance can equal a plain User; screenName, pinyin, gender and
   * the secret fields are not compared.
   */
  @Override public boolean equals(Object o) {
    boolean ret = false;
    if (o instanceof User) {
      ret = equalsOrBothEmpty(name, ((User) o).name);
      ret &= equalsOrBothEmpty(avatarFid, ((User) o).avatarFid);
      ret &= equalsOrBothEmpty(countryCode, ((User) o).countryCode);
      ret &= equalsOrBothEmpty(mobile, ((User) o).mobile);
      ret &= id == ((User) o).id;
    }

    return ret;
  }

  @Override public int hashCode() {
    // Only id feeds the hash, which agrees with equals since equal users always share an id.
    return (int) (id ^ (id >>> 32));
  }

  /**
   * Both null or empty counts as equal, so null against "" gives true; exactly one empty gives
   * false; otherwise plain equals decides.
   */
  private boolean equalsOrBothEmpty(String s1, String s2) {
    return (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) || (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2) && s1.equals(s2));
  }

  @Override public String toString() {
    return "User{" +
        "id=" + id +
        ", name='" + name + '\'' +
        ", countryCode='" + countryCode + '\'' +
        ", mobile='" + mobile + '\'' +
        ", avatarFid='" + avatarFid + '\'' +
        ", namePinyin=" + Arrays.toString(namePinyin) +
        ", screenName='" + screenName + '\'' +
        ", screenNamePinyin=" + Arrays.toString(screenNamePinyin) +
        ", gender=" + gender +
        ", accessTime=" + accessTime +
        ", secretDigitEnc='" + secretDigitEnc + '\'' +
        ", secretType=" + secretType +
        ", isContact=" + contact +
        '}';
  }

  /**
   * Falls back to name, which may itself be empty or null, when screenName is empty.
   */
  public String getDisplayName() {
    return !TextUtils.isEmpty(screenName) ? screenName : name;
  }

  /**
   * An empty screenNamePinyin array also falls back to namePinyin, which may be null.
   */
  public String[] getDisplayPinyin() {
    return screenNamePinyin != null && screenNamePinyin.length > 0
        ? screenNamePinyin
        : namePinyin;
  }
}
