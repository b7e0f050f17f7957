package lorriren.ui.main;

import c.h_2;

/**
 * Reads countCloudMedia once per subscription; every new subscription runs a fresh query.
 */
class LibCountOnSubscribe implements h_2<Integer> {

    final MinePresenter fragment;

    LibCountOnSubscribe(MinePresenter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(c.p<? super Integer> subscriber) {
        emitLibCount(subscriber);
    }

    public void emitLibCount(c.p<? super Integer> subscriber) {
        int value = this.fragment.libDao.countCloudMedia();
        subscriber.a(value);
        subscriber.f_();
    }
}
