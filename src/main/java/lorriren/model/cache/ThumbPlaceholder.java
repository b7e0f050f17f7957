/*
 * Empty type that declares no fields and no methods.
 */
package lorriren.model.cache;

class ThumbPlaceholder {
}
