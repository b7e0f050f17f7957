/*
 * Response whose data holds an NPeople record and a deletedPeopleId value.
 */
package lorriren.model.ex.api.data;

public class NChangePeopleResponse extends NResponse {

    public static class NChangePeople {

        public NPeople people;
        public long deletedPeopleId;
    }

    public NChangePeople data;
}
