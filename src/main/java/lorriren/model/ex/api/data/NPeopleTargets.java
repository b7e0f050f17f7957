/*
 * Holds people and user arrays and converts them into a pair of model lists, optionally dropping
 * people whose ids are listed.
 */
package lorriren.model.ex.api.data;

import android.support.v4.util.Pair;

import lorriren.model.data.Person;
import lorriren.model.data.User;

import java.util.ArrayList;
import java.util.List;

public final class NPeopleTargets {

    public NPeople[] peopleList;
    public NUser[] userList;

    /**
     * Passing null means no exclusion, so every person is converted.
     */
    public Pair<List<Person>, List<User>> toList() {
        return this.toList(null);
    }

    public Pair<List<Person>, List<User>> toList(List<Long> excludeIds) {
        List<Person> peopleList = new ArrayList<Person>();
        List<User> userList = new ArrayList<User>();

        // Null or empty arrays skip the loops, so both returned lists are always non-null and may
        // be empty.
        if (this.peopleList != null && this.peopleList.length > 0) {
            if (excludeIds != null) {
                for (NPeople item : this.peopleList) {
                    // contains boxes peopleId to a Long. With excludeIds [2] and people 1, 2 and
                    // 3, only 1 and 3 are kept. Users are never filtered.
                    if (!excludeIds.contains(item.peopleId)) {
                        peopleList.add(item.toPeople());
                    }
                }
            } else {
                for (NPeople item : this.peopleList) {
                    peopleList.add(item.toPeople());
                }
            }
        }

        if (this.userList != null && this.userList.length > 0) {
            for (NUser item : this.userList) {
                userList.add(item.toUser());
            }
        }

        return Pair.create(peopleList, userList);
    }

}
