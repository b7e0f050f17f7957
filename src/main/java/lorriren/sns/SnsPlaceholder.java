/*
 * Declares an empty class with no fields or methods.
 */
package lorriren.sns;

public class SnsPlaceholder {
}
