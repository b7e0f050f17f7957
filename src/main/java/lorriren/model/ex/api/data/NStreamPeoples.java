/*
 * Payload grouping the user, recommended-people and cluster arrays for a stream.
 */
package lorriren.model.ex.api.data;

public class NStreamPeoples {

    public NUser[] users;
    public NUser[] mobiles;
    public NRecommendPeople[] peoples;
    public NRecommendPeopleCluster[] clusters;
}
