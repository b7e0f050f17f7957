/*
 * Response envelope whose data is a single NPeopleTargets.
 */
package lorriren.model.ex.api.data;

public class NPeopleTargetsResponse extends NResponse {

    public NPeopleTargets data;
}
