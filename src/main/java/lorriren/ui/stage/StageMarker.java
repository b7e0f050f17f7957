/*
 * Declares an empty package-private class with no fields or methods.
 */
package lorriren.ui.stage;

class StageMarker {
}
