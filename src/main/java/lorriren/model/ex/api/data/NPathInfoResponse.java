/*
 * Holds one NPathInfo but does not extend NResponse, so it has no code or message.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public class NPathInfoResponse {

    public NPathInfo data;
}
