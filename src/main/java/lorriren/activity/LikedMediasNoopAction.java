package lorriren.activity;

import lorriren.model.data.Media;

class LikedMediasNoopAction implements c.c.b_2<Media> {
    final LikedMediasActivity activity;

    LikedMediasNoopAction(LikedMediasActivity ac) {
        activity = ac;
    }

    /**
     * Accepts the media and does nothing with it.
     */
    public void onNoop(Media m) {
        // nop
    }

    @Override
    public void call(Media m) {
        onNoop(m);
    }
}
