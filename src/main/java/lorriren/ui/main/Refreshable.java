/*
 * Single-method contract; each implementer defines what refresh does.
 */
package lorriren.ui.main;

public interface Refreshable {
    void refresh();
}
