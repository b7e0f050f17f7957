/*
 * Accepts only the type codes 0, 4 and 5.
 */
package lorriren.model.data;

public final class MediaTypes {
  public static boolean isValidType(int type) {
    return type == 0 || type == 5
        || type == 4;
  }
}
