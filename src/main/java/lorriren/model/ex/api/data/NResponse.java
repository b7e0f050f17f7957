/*
 * Base envelope with message, code and timestamp, extended by the other response types here except
 * NPathInfoResponse and NSocialZSETResponse.
 */
package lorriren.model.ex.api.data;

public class NResponse {

    public String message;
    public int code;
    public long timestamp;
}
