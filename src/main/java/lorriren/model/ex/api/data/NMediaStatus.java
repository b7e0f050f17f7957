/*
 * Pairs a media id with an integer status code.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public class NMediaStatus {

    public long id;
    public int code;
}
