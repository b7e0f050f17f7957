/*
 * Response envelope whose data is a single NSettings block.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused,WeakerAccess")
public class NSettingsResponse extends NResponse {

    public NSettings data;
}
