/*
 * API response wrapper carrying one NWeixinProfileToken as its payload.
 */
package lorriren.model.ex.api.data;

public final class NWeixinProfileTokenResponse extends NResponse {

    public NWeixinProfileToken data;
}
