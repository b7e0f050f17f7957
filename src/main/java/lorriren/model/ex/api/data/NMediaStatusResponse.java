/*
 * Response whose data is an NMediaStatus array, declared with C-style brackets.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public class NMediaStatusResponse extends NResponse {

    public NMediaStatus data[];
}
