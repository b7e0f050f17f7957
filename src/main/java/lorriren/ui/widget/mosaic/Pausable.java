/*
 * Lets a view, its adapter and its view holders be paused and resumed together.
 */
package lorriren.ui.widget.mosaic;

public interface Pausable {
    void onPause();
    void onResume();
}
