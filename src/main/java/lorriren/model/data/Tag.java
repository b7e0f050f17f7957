/*
 * Tag with a fixed id, a type code, an internal name and a display name, plus mutable visibility
 * and sort order. Equality and hashing use id alone, so tags with the same id but different names
 * are equal. PHOTO and VIDEO are shared constants, both of type 1.
 */
package lorriren.model.data;

public final class Tag {
  public final long id;
  public final int type;
  private final String name;
  public final String displayName;
  public int sortOrder;
  public boolean visible;
  /**
   * Static initializers run in source order, so this array must be allocated before the static
   * block below fills it; indexes are type codes 0 to 99.
   */
  private static int[] typeOrder = new int[100];
  static {
    initTypeOrder();
  }

  public static final Tag PHOTO = new Tag(1L, 1, "照片", "照片");
  public static final Tag VIDEO = new Tag(3L, 1, "视频", "视频");

  // order per tag type; types not listed go last
  private static void initTypeOrder() {
    for (int i = 0; i < typeOrder.length; ++i) {
      typeOrder[i] = Integer.MAX_VALUE;
    }
    // Resulting ranks: type 5 first, then 2, 4, 3, 1 and 6, with every other type at
    // Integer.MAX_VALUE.
    typeOrder[5] = 0;
    typeOrder[2] = 1;
    typeOrder[4] = 2;
    typeOrder[3] = 3;
    typeOrder[1] = 4;
    typeOrder[6] = 5;
  }

  public Tag(long id, int type, String name, String displayName, boolean visible,
      int sortOrder) {
    this(id, type, name, displayName);
    this.visible = visible;
    this.sortOrder = sortOrder;
  }

  /**
   * visible and sortOrder keep their defaults, false and 0.
   */
  public Tag(long id, int type, String name, String displayName) {
    this.id = id;
    this.type = type;
    this.name = name;
    this.displayName = displayName;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Tag tag = (Tag) o;
    return id == tag.id;
  }

  @Override public int hashCode() {
    // Truncates id to its low 32 bits; ids that differ only in higher bits share a hash, which
    // still agrees with equals.
    return (int) id;
  }

  @Override public String toString() {
    return "Tag{" +
        "id=" + id +
        ", type=" + type +
        ", name='" + name + '\'' +
        ", displayName='" + displayName + '\'' +
        '}';
  }

  public String getName() {
    return name;
  }
}
