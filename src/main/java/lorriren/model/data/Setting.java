/*
 * Mutable key and value entry with a priority and an enabled flag; fields start null, 0 and false.
 */
package lorriren.model.data;

public class Setting {
    public String key;
    public String value;
    public int priority;
    public boolean enabled;
}
