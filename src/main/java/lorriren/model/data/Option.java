/*
 * Mutable keyed option with a label, an icon and an integer state; isActive holds only for state
 * 1.
 */
package lorriren.model.data;

public class Option {

  public String key;
  public String label;
  public String icon;
  public int state;

  public Option(String key, String label, String icon, int state) {
    this.key = key;
    this.label = label;
    this.icon = icon;
    this.state = state;
  }

  public boolean isActive() {
    return state == 1;
  }
}
