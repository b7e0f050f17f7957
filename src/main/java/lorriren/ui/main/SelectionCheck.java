/*
 * A single yes-or-no condition; StateStripScrollListener consults it before scrolling.
 */
package lorriren.ui.main;

public interface SelectionCheck {
  boolean isSatisfied();
}
