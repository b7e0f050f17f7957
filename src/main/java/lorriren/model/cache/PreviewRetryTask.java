/*
 * A Runnable that re-issues the item's load through displayWithLoading, reading every argument
 * from the listener held by its holder.
 */
package lorriren.model.cache;

class PreviewRetryTask implements Runnable {
  final PreviewRetryHolder owner;

  PreviewRetryTask(PreviewRetryHolder owner) {
    this.owner = owner;
  }

  @Override public void run() {
    owner.listener.owner.displayWithLoading(
      owner.listener.request, owner.listener.item,
      owner.listener.view,
      owner.listener.width, owner.listener.height,
      owner.listener.delegate);
  }
}
