/*
 * Account profile from the server, converted by toProfile into an AccountQuota that carries
 * identity, quota, usage, secret fields and achievements.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.AccountQuota;

public final class NProfile {

    public long id;
    public String name;
    public String screenName;
    public String countryCode;
    public String mobile;
    public String avatarFid;

    public NAchievement[] achievements;

    // quota
    public long quota;
    public long usage;

    public String secretDigitEnc;
    public int secretType;
    public int gender;

    /**
     * The id goes into the constructor; the other values are plain field copies.
     */
    public AccountQuota toProfile() {
        AccountQuota p = new AccountQuota(id);
        p.name = this.name;
        p.gender = this.gender;
        p.screenName = this.screenName;
        p.countryCode = this.countryCode;
        p.mobile = this.mobile;
        p.avatarFid = this.avatarFid;

        p.quota = this.quota;
        p.usage = this.usage;
        p.secretDigitEnc = this.secretDigitEnc;
        p.secretType = this.secretType;
        p.gender = this.gender;


        // Achievements are converted one by one and appended in server order to the list that
        // AccountQuota provides. A null array adds nothing.
        if (this.achievements != null) {
            for (final NAchievement i : this.achievements) {
                p.achievements.add(i.toAchievement());
            }
        }
        return p;
    }
}
