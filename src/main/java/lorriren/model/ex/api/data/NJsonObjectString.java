/*
 * Immutable holder of one string; callers read str after checking that the holder is not null.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public class NJsonObjectString {

    public final String str;

    public NJsonObjectString(String str) {
        this.str = str;
    }
}
