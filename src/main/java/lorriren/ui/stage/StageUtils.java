/*
 * Declares an empty public final class with no members at all.
 */
package lorriren.ui.stage;

public final class StageUtils {
}
