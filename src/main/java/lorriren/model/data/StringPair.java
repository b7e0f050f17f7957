/*
 * Immutable key and value strings set once; without equals, pairs compare by reference.
 */
package lorriren.model.data;

public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
