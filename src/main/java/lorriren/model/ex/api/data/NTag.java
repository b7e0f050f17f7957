/*
 * Tag record from the API that copies its four fields into a Tag.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.Tag;

public final class NTag {

    public long id;
    public int type;
    public String name;
    public String displayName;

    public Tag toTag() {
        return new Tag(id, type, name, displayName);
    }
}
