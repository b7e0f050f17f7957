/*
 * Holds an id, tag ids and a location that defaults to empty, plus an id check.
 */
package lorriren.model.data;

import java.util.Arrays;

public final class CvInfo {
  public long id;
  public long[] tags;

  public String location = "";

  /**
   * Rejects exactly 0, -1, -2 and -3; every other value, other negatives included, passes.
   */
  public static boolean isValidId(long id) {
    return id != 0 && id != -1 && id != -2 && id != -3;
  }

  @Override public String toString() {
    return "CV{" +
        "id=" + id +
        ", location='" + location + '\'' +
        ", tags=" + Arrays.toString(tags) +
        '}';
  }
}
