package lorriren.ui.presenter;

import c.h_2;

// Used by SharePresenter2.loadShareUrl(); emits the stream's name
class ShareUrlOnSubscribe implements h_2 {
    final SharePresenter2 presenter;

    ShareUrlOnSubscribe(SharePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        emitShareUrl((c.p) o);
    }

    /**
     * The value passed on is the stream's name, not a URL. getStream must return a stream for this
     * id, or the field access throws.
     */
    public void emitShareUrl(c.p<? super String> subscriber) {
        subscriber.a(presenter.streamDao.getStream(presenter.streamId).name);
        subscriber.f_();
    }
}
