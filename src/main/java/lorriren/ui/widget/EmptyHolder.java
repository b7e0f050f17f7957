/*
 * Package-private class with no fields and no behaviour of its own.
 */
package lorriren.ui.widget;

class EmptyHolder {}
