/*
 * Response envelope whose data is a single NContact entry.
 */
package lorriren.model.ex.api.data;

public final class NContactResponse extends NResponse {

    public NContact data;
}
