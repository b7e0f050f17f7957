/*
 * Response envelope whose data is a single raw JSON string wrapper.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public class NHint extends NResponse {

    public NJsonObjectString data;
}
