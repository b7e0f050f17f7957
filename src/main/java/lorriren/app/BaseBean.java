/*
 * Gives StreamCallback's two lifecycle hooks empty bodies, so subclasses override only the ones
 * they use.
 */
package lorriren.app;

public abstract class BaseBean implements StreamCallback {

  @Override
  public void onSuccess() {
  }

  @Override
  public void onFailure() {
  }
}
