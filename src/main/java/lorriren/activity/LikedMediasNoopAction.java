/*
 * Accepts a media item from the liked screen and does nothing with it, because onNoop has an empty
 * body.
 */
package lorriren.activity;

import lorriren.model.data.Media;

class LikedMediasNoopAction implements rx.functions.Action1<Media> {
    final LikedMediasActivity activity;

    LikedMediasNoopAction(LikedMediasActivity ac) {
        activity = ac;
    }

    public void onNoop(Media m) {
        // nop
    }

    @Override
    public void call(Media m) {
        onNoop(m);
    }
}
