/*
 * Two constants, View and Choice, with no data or behaviour of their own.
 */
package lorriren.ui.mode;

public enum SelectMode {
    View,
    Choice
}
