/*
 * Raw JSON string array that does not extend NResponse, so it has no code.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public class NSocialZSETResponse {

    public NJsonObjectString data[];
}
