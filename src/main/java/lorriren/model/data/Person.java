/*
 * A person entry with mutable contact fields and region counts; for equals and hashCode, identity
 * is personId alone.
 */
package lorriren.model.data;

public class Person implements Cloneable {
    public long personId;
    public long userId;
    public String mobile;
    public String displayName;
    public String mobileName;
    public String avatarUrl;
    public boolean active = true;
    public int totalRegion;
    public int unconfirmRegion;

    @Override
    public Object clone() {
        // Delegates to copy, so it too returns a shallow copy or null.
        return copy();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Person person = (Person) o;

        // Other fields are ignored, so an edited copy still equals the original.
        return personId == person.personId;
    }

    /**
     * Shallow copy through Object.clone: fields are copied value for value, so the copy shares the
     * same String objects. Any exception is swallowed and gives null.
     */
    public Person copy() {
        try {
            return (Person) super.clone();
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public int hashCode() {
        return (int) (personId ^ (personId >>> 32));
    }

    @Override
    public String toString() {
        // Labels the output People and leaves out active.
        return "People{" +
                "id=" + personId +
                ", url='" + avatarUrl + '\'' +
                ", name='" + displayName + '\'' +
                ", uid=" + userId +
                ", mobile='" + mobile + '\'' +
                ", mobileName='" + mobileName + '\'' +
                ", totalRegion=" + totalRegion +
                ", unconfirmRegion=" + unconfirmRegion +
                '}';
    }
}
