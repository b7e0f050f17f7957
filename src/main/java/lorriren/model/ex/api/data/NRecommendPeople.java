/*
 * Pairs an NPeople record with an array of media ids.
 */
package lorriren.model.ex.api.data;

public class NRecommendPeople {

    public long[] mediaIds;
    public NPeople people;

}
