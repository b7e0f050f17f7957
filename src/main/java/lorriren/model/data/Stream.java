/*
 * Describes a stream with mutable name, ordering, ownership, flag and count fields, its member
 * pages and its cover media. Identity is only id plus type, and equals and hashCode ignore every
 * other field. An instance therefore keeps its place in hash-based collections while its name,
 * counts or members change.
 */
package lorriren.model.data;

import java.util.List;

public final class Stream {
  public final long id;
  public final int type;
  public String name;
  public long dateOrdered;
  public long owner;
  public boolean favorite;
  public boolean pin;
  public int mediaCount;
  public List<StoryPage> members;
  public boolean secret;
  public boolean loaded = false;
  public int sortOrder;
  public long createTime;
  public long updateTime;
  public CloudMedia[] coverMedias;

  public Stream(long id, int type) {
    this.id = id;
    this.type = type;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Stream stream = (Stream) o;

    if (id != stream.id) return false;
    return type == stream.type;
  }

  @Override public int hashCode() {
    // Folds the 64-bit id into an int by XORing its two halves, then mixes in type with the 31
    // multiplier; equal id and type always give equal hashes.
    int result = (int) (id ^ (id >>> 32));
    result = 31 * result + type;
    return result;
  }

  /**
   * Leaves out members, coverMedias, loaded, sortOrder and the create and update times.
   */
  @Override public String toString() {
    return "Stream{"
        + "id="
        + id
        + ", type="
        + type
        + ", name='"
        + name
        + '\''
        + ", dateOrdered="
        + dateOrdered
        + ", owner="
        + owner
        + ", favorite="
        + favorite
        + ", pin="
        + pin
        + ", mediaCount="
        + mediaCount
        + ", secret="
        + (secret ? "true" : "false")
        + '}';
  }
}
