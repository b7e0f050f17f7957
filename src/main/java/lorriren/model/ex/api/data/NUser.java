/*
 * User record from the API that converts both ways with the app's User model. The constructor
 * copies fields from a User and toUser copies them back, but usage and deleted cross in neither
 * direction.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.User;

public final class NUser {

    public long id;
    public String name;
    public String countryCode;
    public String mobile;
    public String screenName;
    public String[] namePinyin;
    public String[] screenNamePinyin;
    public String avatarFid;
    public int gender;
    public int secretType;
    public String secretDigitEnc;
    public long usage;
    public boolean deleted;

    public NUser() {
    }

    public NUser(User user) {
        // A null user leaves every field at its default: numbers become 0, strings and arrays
        // become null.
        if (user != null) {
            id = user.id;
            name = user.name;
            namePinyin = user.namePinyin;
            countryCode = user.countryCode;
            mobile = user.mobile;
            avatarFid = user.avatarFid;

            screenName = user.screenName;
            screenNamePinyin = user.screenNamePinyin;
            gender = user.gender;
            secretDigitEnc = user.secretDigitEnc;
            secretType = user.secretType;
        }
    }

    public User toUser() {
        // The new User is built from the id alone; the remaining fields are then copied onto it
        // one by one.
        User user = new User(id);
        user.name = name;
        // A null screenName keeps whatever User(id) set, rather than overwriting it with null.
        if (screenName != null) {
            user.screenName = screenName;
        }
        user.namePinyin = namePinyin;
        user.countryCode = countryCode;
        user.mobile = mobile;
        user.avatarFid = avatarFid;
        user.screenNamePinyin = screenNamePinyin;
        user.gender = gender;
        user.secretDigitEnc = secretDigitEnc;
        user.secretType = secretType;
        return user;
    }
}
