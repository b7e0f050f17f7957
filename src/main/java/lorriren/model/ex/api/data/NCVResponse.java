/*
 * Standard response envelope whose data is a single NCV record.
 */
package lorriren.model.ex.api.data;

public final class NCVResponse extends NResponse {

    public NCV data;
}
