/*
 * Extends the User profile with storage quota, usage and a list of achievement entries, read from
 * and written to JSON under one matching set of keys. parse builds the User part through
 * User.fromJson, then reads the extra keys from a second parse of the same string. toJson writes
 * those same keys on top of User's own JSON. Parcelling goes through AccountQuotaCreator and
 * carries only what User writes and reads.
 */
package lorriren.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AccountQuota extends User {
    public static final Parcelable.Creator<AccountQuota> CREATOR = new AccountQuotaCreator();

    /**
     * When parse finds no quota key this becomes 1, not 0; usage falls back to 1 the same way.
     */
    public long quota;
    public long usage;
    public List<CloudFileRef> achievements = new ArrayList<>();

    public AccountQuota(long uid) {
        super(uid);
    }

    public AccountQuota(User source) {
        super(source);
    }

    /**
     * Delegates wholly to User, so only User's fields cross the parcel; a field added here must be
     * written in writeToParcel and read back here in the same order.
     */
    protected AccountQuota(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Returns null when either JSON pass throws JSONException, including when an achievement entry
     * has no id, since getLong throws where the opt getters fall back to defaults.
     */
    public static AccountQuota parse(String rawQuota) {
        try {
            User result = User.fromJson(rawQuota);
            AccountQuota aq = new AccountQuota(result);
            JSONObject jo = new JSONObject(rawQuota);
            aq.quota = jo.optLong("quota", 1);
            aq.usage = jo.optLong("usage", 1);
            // Each achievement's keys go into CloudFileRef fields as they stand: id to fileId,
            // status to fileType, reward to fileSize, title to filePath and help_url to fileHash;
            // toJson maps them back the same way.
            JSONArray reward = jo.optJSONArray("achievements");
            if (reward != null) {
                for (int i = 0; i < reward.length(); i++) {
                    JSONObject t = reward.getJSONObject(i);
                    CloudFileRef ca = new CloudFileRef();
                    ca.fileId = t.getLong("id");
                    ca.fileType = t.optInt("status", 0);
                    ca.fileSize = t.optLong("reward", 0);
                    ca.filePath = t.optString("title");
                    ca.fileHash = t.optString("help_url");
                    aq.achievements.add(ca);
                }
            }
            return aq;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies only these profile fields from user; fields not listed, such as quota, usage and
     * achievements, keep their current values.
     */
    public void copyFrom(User user) {
        name = user.name;
        namePinyin = user.namePinyin;
        screenName = user.screenName;
        screenNamePinyin = user.screenNamePinyin;
        mobile = user.mobile;
        avatarFid = user.avatarFid;
        gender = user.gender;
        secretDigitEnc = user.secretDigitEnc;
        secretType = user.secretType;
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        JSONObject jo = super.toJson();
        jo.put("quota", quota);
        jo.put("usage", usage);
        // The achievements key is always written, as an empty array when the list holds nothing.
        JSONArray ja = new JSONArray();
        for (CloudFileRef c : achievements){
            JSONObject j = new JSONObject();
            j.put("id", c.fileId);
            j.put("status", c.fileType);
            j.put("reward", c.fileSize);
            j.put("title", c.filePath);
            j.put("help_url", c.fileHash);
            ja.put(j);
        }
        jo.put("achievements", ja);
        return jo;
    }
}
