/*
 * Declares an empty final class that has no fields or methods.
 */
package lorriren.model.cache;

public final class EmptyMarker {
}
