/*
 * Person record from the server, converted into a Person by toPeople, which copies the ids, cover,
 * name, contact mobile details and unconfirmed count.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.Person;

public final class NPeople {

    private static final int STATUS_HIDDEN = 2;

    public long peopleId;
    public String coverUrl;
    public String name;
    public int mediaNum;
    public long peopleUserId;
    public String peopleMobile; //联系人手机号
    public String peopleMobileName; //联系人名字
    public int unconfirmedNum;
    public int status;

    public Person toPeople() {
        Person p = new Person();
        p.personId = this.peopleId;
        p.avatarUrl = this.coverUrl;
        p.displayName = this.name;
        p.userId = peopleUserId;
        p.mobile = peopleMobile;
        p.mobileName = peopleMobileName;
        p.unconfirmRegion = unconfirmedNum;
        // Only status 2 (STATUS_HIDDEN) makes the person inactive; 0, 1 or any other value gives
        // active true. mediaNum is not copied.
        p.active = status != STATUS_HIDDEN;
        return p;
    }
}
