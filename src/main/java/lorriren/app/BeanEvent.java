/*
 * Immutable record of one registry change: the bean's name, a type code and the bean itself.
 */
package lorriren.app;

public final class BeanEvent {
  public final String name;
  public final int type;
  public final StreamCallback bean;

  public BeanEvent(String name, int type, StreamCallback bean) {
    this.name = name;
    this.type = type;
    this.bean = bean;
  }
}
