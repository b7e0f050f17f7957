/*
 * An Rx action for Void events that does nothing with them; subscribing it consumes the stream's
 * items without any side effect.
 */
package lorriren.ui.screen;

class IgnoreVoidAction implements rx.functions.Action1<Void> {
    final LikedMediasPreviewScreen screen;

    IgnoreVoidAction(LikedMediasPreviewScreen screen) {
        this.screen = screen;
    }

    public void call(Void ignored) {
        ignore(ignored);
    }

    public void ignore(Void ignored) {
    }
}
