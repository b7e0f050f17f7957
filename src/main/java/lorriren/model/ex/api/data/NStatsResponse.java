/*
 * Response envelope whose data is a single NStatsData block.
 */
package lorriren.model.ex.api.data;

public final class NStatsResponse extends NResponse {

    public NStatsData data;
}
