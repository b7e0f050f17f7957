/*
 * Immutable triple of a string key, a timestamp and an arbitrary payload object.
 */
package lorriren.ui.select;

public final class TaggedValue {

    public final Object payload;
    public final long timestamp;
    public final String key;

    public TaggedValue(String key, long timestamp, Object payload) {
        this.key = key;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
