/*
 * Package-private marker interface that declares no methods.
 */
package lorriren.ui.widget;

interface EmptyCallback {

}
