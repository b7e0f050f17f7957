/*
 * Base for beans that may be built only once. A single static flag, shared by all subclasses,
 * makes any second construction throw.
 */
package lorriren.app;

public abstract class SingletonBean extends BaseBean {
  private static volatile boolean constructed = false;

  public SingletonBean() {
    if (constructed) {
      throw new IllegalStateException("You must not call constructor of " + getClass() + ", it should be a singleton");
    }
    constructed = true;
  }
}
