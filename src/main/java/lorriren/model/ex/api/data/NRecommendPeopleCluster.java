/*
 * Pairs an NPeopleCluster with an array of media ids.
 */
package lorriren.model.ex.api.data;

public class NRecommendPeopleCluster {

    public long[] mediaIds;
    public NPeopleCluster cluster;
}
