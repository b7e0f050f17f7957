/*
 * Response carrying a pagination block and an array of raw JSON activity strings, with a toString
 * that prints both.
 */
package lorriren.model.ex.api.data;

import java.util.Arrays;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class NActivityResponse extends NResponse {

    public NPagination pagination;
    public NJsonObjectString[] data;

    @Override
    public String toString() {
        // Arrays.toString prints a null data array as "null" instead of throwing.
        return "NStreamActivityResponse{" +
                "pagination=" + pagination +
                ", data=" + Arrays.toString(data) +
                '}';
    }
}
