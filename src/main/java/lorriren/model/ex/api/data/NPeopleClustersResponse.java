/*
 * Response envelope whose data is an array of NPeopleCluster.
 */
package lorriren.model.ex.api.data;

public class NPeopleClustersResponse extends NResponse {

    public NPeopleCluster[] data;
}
